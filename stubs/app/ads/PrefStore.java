// Stand-in for the Pangle SDK's multi-process preference store (not served): reads the app's shared preferences.
package app.ads;

import android.content.Context;

import core.AppContextHolder;

public final class PrefStore {
    private PrefStore() {
    }

    public static boolean getBoolean(String file, String key, boolean defaultValue) {
        Context context = AppContextHolder.getContext();
        return context == null ? defaultValue : context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
