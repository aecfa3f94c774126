/*
 * All four public names do the same thing. They unwrap each ParamPair into its Kotlin Pair and
 * pass the array to BundleKt.bundleOf, which chooses the Bundle put method from each value's type.
 */
package app.ads;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.util.ParamPair;
import kotlin.Pair;

/**
 * androidx.core.os.bundleOf under the names these Java files call: each builds the event
 * parameters from the pairs.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static Bundle createMap(ParamPair<String, ?>... pairs) {
        return bundleOf(pairs);
    }

    public static Bundle mapOf(ParamPair<String, ?>... pairs) {
        return bundleOf(pairs);
    }

    public static Bundle paramsOf(ParamPair<String, ?>... pairs) {
        return bundleOf(pairs);
    }

    public static Bundle toMap(ParamPair<String, ?>... pairs) {
        return bundleOf(pairs);
    }

    @SuppressWarnings("unchecked")
    static Bundle bundleOf(ParamPair<String, ?>[] pairs) {
        // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, and
        // stores a null value as null. An empty argument list gives an empty Bundle.
        Pair<String, ?>[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].pair;
        }
        return BundleKt.bundleOf(real);
    }
}
