/*
 * Forwards connection outcomes to the client's connectionCallbacks, either a fixed success result
 * or the result passed in.
 */
package service.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureListener extends ListenerBase {
    public final GmsClient client;

    public ConnectionFailureListener(GmsClient gmsClient, int id) {
        super(gmsClient, id, null);
        this.client = gmsClient;
    }

    /**
     * Sends the shared RESULT_SUCCESS to the callbacks and returns true to report that delivery
     * happened.
     */
    @Override
    public final boolean reportSuccess() {
        this.client.connectionCallbacks.onConnectionResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }

    @Override
    public final void reportResult(ConnectionResult connectionResult) {
        this.client.connectionCallbacks.onConnectionResult(connectionResult);
        System.currentTimeMillis();
    }
}
