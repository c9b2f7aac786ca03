package jalvalix.ui;

import com.valrenia.jalvalix.MainActivity;

import java.util.Comparator;

import file.GifSettings;
import file.SortableItem;

/**
 * Sorts by order, ascending. Ties fall back to hashCode, so items with equal order but different
 * hash codes are not treated as equal.
 */
public final class ItemComparator implements Comparator {
    public static final ItemComparator INSTANCE = new ItemComparator();

    @Override
    public final int compare(Object first, Object second) {
        SortableItem item = (SortableItem) first;
        SortableItem other = (SortableItem) second;
        GifSettings gifSettings = MainActivity.sharedGifInfo;
        int n = item.order;
        int n2 = other.order;
        if ((n = n - n2) == 0) {
            n = item.hashCode() - other.hashCode();
        }
        return n;
    }
}
