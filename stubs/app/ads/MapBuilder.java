// Stand-in for the Play-services ads internal (shaded Guava) immutable map builder (not served).
package app.ads;

import com.google.android.gms.internal.ads.w1_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapBuilder<K, V> {
    private final Map<K, V> entries;

    public MapBuilder(int expectedSize) {
        this.entries = new LinkedHashMap<>(expectedSize);
    }

    public MapBuilder<K, V> put(K key, V value) {
        // A repeated key overwrites here, whereas Guava's ImmutableMap builder throws.
        entries.put(key, value);
        return this;
    }

    public w1_2<K, V> build() {
        return new w1_2<>(entries);
    }
}
