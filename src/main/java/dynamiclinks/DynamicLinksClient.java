/*
 * Supplies the Dynamic Links details to its base client: the interface descriptor, the start
 * action string, and fixed numbers given in the constructor and returned from j. The binder
 * conversion in o looks up a local interface under the same descriptor that v returns.
 */
package dynamiclinks;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class DynamicLinksClient extends tc.c_2 {

    public DynamicLinksClient(Context context, Looper looper, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 131, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    // Uses the local service interface if there is one, else wraps the binder in a proxy.
    @Override
    public final IInterface o(IBinder iBinder) {
        DynamicLinksServiceProxy serviceProxy;
        // A null binder gives null rather than a proxy.
        if (iBinder == null) {
            serviceProxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.firebase.dynamiclinks.internal.IDynamicLinksService");
            // A local interface of any other type is ignored, and the binder is wrapped instead.
            serviceProxy = queryLocalInterface instanceof DynamicLinksServiceProxy
                    ? (DynamicLinksServiceProxy) queryLocalInterface
                    : new DynamicLinksServiceProxy(iBinder);
        }
        return serviceProxy;
    }

    @Override
    public final int j() {
        return 12451000;
    }

    @Override
    public final String v() {
        // This must match the descriptor queried in o. Changing one without the other breaks the
        // local-interface lookup.
        return "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }

    @Override
    public final String w() {
        return "com.google.firebase.dynamiclinks.service.START";
    }
}
