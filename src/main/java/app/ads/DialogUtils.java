package app.ads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * fragment-ktx's setFragmentResultListener (androidx.fragment.app.FragmentKt) under the three names
 * the callers use.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void l(Fragment fragment, String requestKey,
            Function2<? super String, ? super Bundle, Unit> listener) {
        FragmentKt.setFragmentResultListener(fragment, requestKey, listener);
    }

    public static void registerResultListener(Fragment fragment, String requestKey,
            Function2<? super String, ? super Bundle, Unit> listener) {
        FragmentKt.setFragmentResultListener(fragment, requestKey, listener);
    }

    public static void showAd(Fragment fragment, String requestKey,
            Function2<? super String, ? super Bundle, Unit> listener) {
        FragmentKt.setFragmentResultListener(fragment, requestKey, listener);
    }
}
