package ia;

import dagger.internal.MapBuilder;

// Stands in for Guava's ImmutableMap (a_2 = ImmutableMap.Builder, b = put, a = build), built with
// Dagger's MapBuilder.
public final class d_2 {
    private d_2() {
    }

    public static final class a_2<K, V> {
        private final MapBuilder<K, V> builder;

        public a_2(int expectedSize) {
            this.builder = MapBuilder.newMapBuilder(expectedSize);
        }

        public a_2<K, V> b(K key, V value) {
            builder.put(key, value);
            return this;
        }

        public h_2<K, V> a() {
            return new h_2<>(builder.build());
        }
    }
}
