/*
 * Links an Android service binding to a GmsClient. On connect, it stores a service broker on the
 * client under the client's broker lock, then posts message 7 to the client's handler. On
 * disconnect, it clears the broker and posts message 6. Both messages carry this connection's id
 * as arg1.
 */
package service.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsConnection implements ServiceConnection {

    public final int connectionId;

    public final GmsClient client;

    public GmsConnection(GmsClient gmsClient, int connectionId) {
        this.client = gmsClient;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder means no usable service, so the client is told with code 16 and no broker
        // is stored.
        if (iBinder == null) {
            GmsClient.handleMissingBinder(this.client, 16);
            return;
        }
        synchronized (this.client.serviceBrokerLock) {
            GmsClient gmsClient = this.client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            GmsServiceBroker gmsServiceBroker;
            // queryLocalInterface returns an object only when the service runs in the same
            // process; otherwise calls go through a proxy over the binder.
            if (queryLocalInterface != null && (queryLocalInterface instanceof GmsServiceBroker)) {
                gmsServiceBroker = (GmsServiceBroker) queryLocalInterface;
            } else {
                gmsServiceBroker = new GmsServiceBrokerProxy(iBinder);
            }
            gmsClient.serviceBroker = gmsServiceBroker;
        }
        GmsClient gmsClient = this.client;
        int id = this.connectionId;
        Handler handler = gmsClient.handler;
        // The broker is stored before this message is posted, so the handler sees it set when it
        // processes the message.
        handler.sendMessage(handler.obtainMessage(7, id, -1, new ConnectionFailureListener(gmsClient, 0)));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.client.serviceBrokerLock) {
            GmsClient gmsClient = this.client;
            // The broker is cleared under the same lock used to set it, so readers holding the
            // lock never see a stale broker.
            gmsClient.serviceBroker = null;
        }
        Handler handler = this.client.handler;
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }
}
