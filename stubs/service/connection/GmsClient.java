// Stand-in for the internals of Play services' BaseGmsClient (its service-broker lock and broker, message
// handler, connection callbacks and listener list), which the connection pieces in this package use and
// which the served library keeps private. No Play services process runs here.
package service.connection;

import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

public class GmsClient {
    public final Object serviceBrokerLock = new Object();
    public GmsServiceBroker serviceBroker;
    public Handler handler;
    public ConnectionCallbacks connectionCallbacks;
    public final ArrayList<ListenerHolder<?>> listeners = new ArrayList<>();

    /** Called when the service connected without a binder; there is no service here to report to. */
    public static void handleMissingBinder(GmsClient client, int statusCode) {
    }

    /** Receives the result of a connection attempt. */
    public interface ConnectionCallbacks {
        void onConnectionResult(ConnectionResult result);
    }
}
