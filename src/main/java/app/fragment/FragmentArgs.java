/*
 * Builds a Bundle with one entry; bundleOf chooses how to store the value by its runtime type and
 * throws for types a Bundle cannot hold.
 */
package app.fragment;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** core-ktx's bundleOf(key to value) (androidx.core.os.BundleKt) under this name. */
public final class FragmentArgs {
    private FragmentArgs() {
    }

    public static Bundle createBundle(String key, Object value) {
        return BundleKt.bundleOf(new Pair<>(key, value));
    }
}
