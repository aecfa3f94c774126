// Stand-in for Play services' IGmsServiceBroker binder proxy. No Play services process runs here, so
// getService has nothing to call.
package service.connection;

import android.os.IBinder;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class GmsServiceBrokerProxy implements GmsServiceBroker {
    public final IBinder binder;

    public GmsServiceBrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    /**
     * Sends nothing here, while the real proxy forwards the request to the broker through a binder
     * transaction.
     */
    @Override
    public void getService(Callback callback, GetServiceRequest getServiceRequest) {
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
