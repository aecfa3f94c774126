/*
 * Keeps the analytics connector provider for Dynamic Links logging. The constructor checks the
 * provider once; when it yields null, a warning goes to the log under the FDL tag, but the
 * provider is still stored and the object is still built.
 */
package dynamiclinks;

import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

public final class DynamicLinksEventLogger extends kg.a_2 {
    public final Provider<AnalyticsConnector> analyticsProvider;

    public DynamicLinksEventLogger(GoogleApi<Api.ApiOptions.NoOptions> googleApi, FirebaseApp app, Provider<AnalyticsConnector> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
        // get is called only here, at construction. A connector that becomes available later is
        // not checked again by this code.
        if (analyticsProvider.get() == null) {
            Log.w("FDL", "FDL logging failed. Add a dependency for Firebase Analytics to your app to enable logging of Dynamic Link events.");
        }
    }

}
