package app.ads;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** androidx.viewbinding.ViewBindings.findChildViewById under its obfuscated name. */
public final class cr {
    private cr() {
    }

    public static <T extends View> T l(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
