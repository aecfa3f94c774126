/*
 * last() throws NoSuchElementException on an empty list rather than returning null; the private
 * constructor keeps the class static-only.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's List.last() (kotlin.collections.CollectionsKt.last) under this name. */
public final class ListElements {
    private ListElements() {
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
