// Stand-in for the Play-services ads internal (shaded Guava) immutable list (not served).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class z1_2<E> {
    public final List<E> elements;

    public z1_2(List<E> elements) {
        this.elements = Collections.unmodifiableList(new ArrayList<>(elements));
    }

    @SafeVarargs
    public static <E> z1_2<E> p(E e1, E e2, E e3, E e4, E e5, E e6, E... rest) {
        // Null elements are kept here; Guava's ImmutableList.of throws on them.
        List<E> all = new ArrayList<>(Arrays.asList(e1, e2, e3, e4, e5, e6));
        all.addAll(Arrays.asList(rest));
        return new z1_2<>(all);
    }
}
