/*
 * Copies a list into a new ArrayList, dropping null entries and keeping order; the stateless
 * INSTANCE can be shared.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

public final class NonNullListFilter implements Transformer {
    public static final NonNullListFilter INSTANCE = new NonNullListFilter();

    @Override
    public final Object transform(Object obj) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList<>();
        // Each element is cast to ResultItem, so a non-null element of another type throws
        // ClassCastException; an empty list yields an empty list.
        for (ResultItem item : (List<ResultItem>) list) {
            if (item != null) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
