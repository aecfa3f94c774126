/*
 * Receives the outcome of a remote service initialization and hands it to the client's thread. The
 * result code, binder and bundle are wrapped in a PostInitResult and posted as message 1, with
 * clientId as arg1.
 */
package service.connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.gms.common.internal.Preconditions;

public final class PostInitCallback extends GmsCallbacks {

    public GmsClient client;

    public final int clientId;

    public PostInitCallback(GmsClient client, int clientId) {
        this.client = client;
        this.clientId = clientId;
    }

    // Posts the result to the client's handler; the client is cleared so this can run only once.
    public final void onPostInitComplete(int resultCode, IBinder iBinder, Bundle bundle) {
        // A second call finds client null and fails here with a NullPointerException carrying this
        // message.
        Preconditions.checkNotNull(this.client, "onPostInitComplete can be called only once per call to getRemoteService");
        GmsClient gmsClient = this.client;
        int id = this.clientId;
        Handler handler = gmsClient.handler;
        handler.sendMessage(handler.obtainMessage(1, id, -1, new PostInitResult(gmsClient, resultCode, iBinder, bundle)));
        this.client = null;
    }
}
