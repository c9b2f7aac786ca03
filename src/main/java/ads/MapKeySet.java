/*
 * Read-only view of a map's keys: contains, isEmpty and size delegate to the map, so the view
 * reflects later map changes.
 */
package ads;

import java.util.Map;

import javax.annotation.CheckForNull;

public class MapKeySet<K, V> extends AbstractSetView<K> {
    public final Map<K, V> map;

    public MapKeySet(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        // Lookup is by key, so null handling follows the backing map.
        return map.containsKey(o);
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final int size() {
        return map.size();
    }
}
