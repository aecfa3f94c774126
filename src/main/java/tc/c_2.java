/*
 * Adapts GmsClient's service hooks to short abstract methods. While GmsClient binds to its service
 * it calls the four overridden hooks, and each returns whatever its short counterpart gives, so a
 * subclass supplies o, v and w and inherits j. The constructor passes every argument to GmsClient
 * unchanged.
 */
package tc;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Play services' GmsClient under the short name the Dynamic Links client extends, with that client's
 * short method names handed on to the real ones: o = createServiceInterface, j = getMinApkVersion,
 * v = getServiceDescriptor, w = getStartServiceAction.
 */
public abstract class c_2 extends GmsClient<IInterface> {

    protected c_2(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, serviceId, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    public abstract IInterface o(IBinder iBinder);

    public int j() {
        // Calls super rather than getMinApkVersion, because that override calls j; going through
        // it would loop until the stack overflows. Unless a subclass overrides j, GmsClient's own
        // value is used.
        return super.getMinApkVersion();
    }

    public abstract String v();

    public abstract String w();

    @Override
    protected IInterface createServiceInterface(IBinder iBinder) {
        return o(iBinder);
    }

    @Override
    public int getMinApkVersion() {
        return j();
    }

    @Override
    protected String getServiceDescriptor() {
        return v();
    }

    @Override
    protected String getStartServiceAction() {
        return w();
    }
}
