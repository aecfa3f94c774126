/*
 * The Pair is built once in the constructor and never replaced; ParamPair does not override
 * equals, so compare the pair field rather than the wrappers.
 */
package app.util;

import kotlin.Pair;

/**
 * kotlin.Pair as the Java files build it, {@code new ParamPair<>(first, second)}; it holds the real
 * Pair, which app.ads.MapUtils and app.ads.sb0 hand on to bundleOf.
 */
public class ParamPair<A, B> {
    public final Pair<A, B> pair;

    public ParamPair(A first, B second) {
        this.pair = new Pair<>(first, second);
    }
}
