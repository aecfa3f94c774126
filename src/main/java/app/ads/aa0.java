package app.ads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The fragment result API of fragment-ktx (androidx.fragment.app.FragmentKt) under its obfuscated name. */
public final class aa0 {
    private aa0() {
    }

    /** setFragmentResult. */
    public static void k(Fragment fragment, String requestKey, Bundle result) {
        FragmentKt.setFragmentResult(fragment, requestKey, result);
    }

    /** setFragmentResultListener. */
    public static void l(Fragment fragment, String requestKey,
            Function2<? super String, ? super Bundle, Unit> listener) {
        FragmentKt.setFragmentResultListener(fragment, requestKey, listener);
    }
}
