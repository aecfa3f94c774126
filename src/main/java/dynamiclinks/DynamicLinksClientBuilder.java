/*
 * Client factory given to the Dynamic Links Api. Each buildClient call creates a new client,
 * forwarding the context, looper, settings and both callbacks in the client constructor's order.
 */
package dynamiclinks;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class DynamicLinksClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    return new DynamicLinksClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
  }
}
