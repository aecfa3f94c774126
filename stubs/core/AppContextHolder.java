// Stand-in for the Pangle SDK's application-context holder (not served).
package core;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }
}
