// Stand-in for the Play-services ads internal (shaded Guava) immutable list builder (not served).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class y1_2<E> {
    private final List<E> elements;

    public y1_2(int expectedSize) {
        this.elements = new ArrayList<>(expectedSize);
    }

    public y1_2<E> u(E element) {
        // Nulls are kept here; Guava's ImmutableList.Builder throws on a null element.
        elements.add(element);
        return this;
    }

    public y1_2<E> v(Iterable<? extends E> more) {
        for (E element : more) {
            elements.add(element);
        }
        return this;
    }

    public z1_2<E> w() {
        return new z1_2<>(elements);
    }
}
