/*
 * d builds a Bundle from the pairs through MapUtils.bundleOf, the same result MapUtils.createMap
 * gives.
 */
package app.ads;

import android.os.Bundle;

import app.util.ParamPair;

/** androidx.core.os.bundleOf under its obfuscated name. */
public final class sb0 {
    private sb0() {
    }

    public static Bundle d(ParamPair<String, ?>... pairs) {
        return MapUtils.bundleOf(pairs);
    }
}
