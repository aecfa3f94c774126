// Stand-in for the Pangle SDK's internal logger (not served), under the name its fragments use
// (app/source/CacheMediaDataSource, ad/express/ExpressAdImpl): messages go to android.util.Log.
package app.ads;

import android.util.Log;

public final class Logger {
    private static final String TAG = "TTAdSdk";

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
