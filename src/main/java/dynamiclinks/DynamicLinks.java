/*
 * GoogleApi entry point for the Dynamic Links service. A static Api binds the name, a new client
 * key and the client builder. Each instance uses that Api with no options and default settings.
 */
package dynamiclinks;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class DynamicLinks extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> api;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        api = new Api<>("DynamicLinks.API", new DynamicLinksClientBuilder(), clientKey);
    }

    public DynamicLinks(Context context) {
        super(context, api, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
