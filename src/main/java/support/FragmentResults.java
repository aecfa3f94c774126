/*
 * Registers listener on the fragment's parent FragmentManager under requestKey. fragment-ktx calls
 * it with the key and result Bundle once a result is set while the fragment is at least started.
 */
package support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** fragment-ktx's setFragmentResultListener (androidx.fragment.app.FragmentKt) under this name. */
public final class FragmentResults {
    private FragmentResults() {
    }

    public static void setResultListener(Fragment fragment, String requestKey,
            Function2<? super String, ? super Bundle, Unit> listener) {
        FragmentKt.setFragmentResultListener(fragment, requestKey, listener);
    }
}
