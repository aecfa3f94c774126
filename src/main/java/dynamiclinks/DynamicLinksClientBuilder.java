package dynamiclinks;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Builds the client for the DynamicLinks API. The options argument is not passed on to the client.
 */
public final class DynamicLinksClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, tc.b_2 clientSettings, Object options,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks,
      GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    return new DynamicLinksClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
  }
}
