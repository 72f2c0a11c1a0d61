package ia;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

// Stands in for Guava's ImmutableMap as Dagger's generated code uses it: a read-only map.
public final class h_2<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> map;

    h_2(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
