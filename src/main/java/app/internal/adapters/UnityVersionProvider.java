/*
 * Looks up an optional string resource the first time getUnityVersion() is called and caches the
 * result, logging the value at verbose level when it is found.
 */
package app.internal.adapters;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.r0_2;

public class UnityVersionProvider {
    public Object context;
    public Object unityVersion;
    public boolean resolved = false;

    public UnityVersionProvider(Context context) {
        this.context = context;
    }

    public String getUnityVersion() {
        if (!resolved) {
            final Context context = (Context) this.context;
            final int id = resources.ResourceUtils.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
            unityVersion = null;
            // An id of 0 is treated as absent. resolved is still set, so a missing resource is not
            // looked up again and null is returned on every call.
            if (id != 0) {
                unityVersion = context.getResources().getString(id);
                final String idText = r0_2.A("Unity Editor version is: ", (String) unityVersion);
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", idText, null);
                }
            }
            this.resolved = true;
        }
        return (String) unityVersion != null ? (String) unityVersion : null;
    }

    public UnityVersionProvider() {}
}
