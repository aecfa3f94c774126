// Stand-in for the Play-services ads internal (shaded Guava) immutable map (not served).
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.MapBuilder;

public class w1_2<K, V> {
    public final Map<K, V> entries;

    public w1_2(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    public static <K, V> w1_2<K, V> a(K key, V value) {
        // A null key or value passes here; Guava's ImmutableMap.of throws.
        return new w1_2<>(Collections.singletonMap(key, value));
    }

    public static <K, V> MapBuilder<K, V> c(int expectedSize) {
        return new MapBuilder<>(expectedSize);
    }
}
