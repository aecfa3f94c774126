// Stand-in for Play services' BaseGmsClient post-init result message (client, status code, service
// binder and extras), which the served library keeps private.
package service.connection;

import android.os.Bundle;
import android.os.IBinder;

public final class PostInitResult {
    public final GmsClient client;
    public final int statusCode;
    public final IBinder service;
    public final Bundle extras;

    public PostInitResult(GmsClient client, int statusCode, IBinder service, Bundle extras) {
        this.client = client;
        this.statusCode = statusCode;
        this.service = service;
        this.extras = extras;
    }
}
