/*
 * Comparator that orders SortableItem objects by their order field ascending and uses hash codes
 * to break ties.
 */
package jalvalix.ui;

import java.util.Comparator;

import file.SortableItem;

public final class ItemComparator implements Comparator {
    public static final ItemComparator INSTANCE = new ItemComparator();

    @Override
    public final int compare(Object first, Object second) {
        SortableItem item = (SortableItem) first;
        SortableItem other = (SortableItem) second;
        // Subtraction gives the sign, e.g. order 2 against 5 yields -3, so the first sorts
        // earlier.
        int difference = item.order - other.order;
        if (difference == 0) {
            // Equal orders fall back to hash codes, so distinct items seldom compare as 0.
            difference = item.hashCode() - other.hashCode();
        }
        return difference;
    }
}
