// Stand-in for Play services' BaseGmsClient post-connection callback base (status code and resolution
// bundle, with success and result hooks), which the served library keeps private.
package service.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ListenerBase {
    public final int statusCode;
    public final Bundle resolution;

    /**
     * The client argument is dropped here, while the real callback keeps the client it belongs to.
     */
    public ListenerBase(GmsClient client, int statusCode, Bundle resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract boolean reportSuccess();

    public abstract void reportResult(ConnectionResult connectionResult);
}
