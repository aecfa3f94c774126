// Stand-in for a Play-services base sign-in internal (the SignInCoordinator lambda merged into app.internal.adapters.DispatchTask; not public).
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class SignInFlow {
    public static Api.AbstractClientBuilder<? extends auth.AuthClient, auth.AuthOptions> clientBuilder;

    public SignInCallback callback;
    public Set<Scope> scopes;
    public Object client;
}
