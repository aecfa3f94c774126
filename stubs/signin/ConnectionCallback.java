// Stand-in for a Play-services base sign-in internal (the SignInCoordinator lambda merged into app.internal.adapters.DispatchTask; not public).
package signin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public class ConnectionCallback implements SignInCallback {
    public IAccountAccessor accountAccessor;
    public Set<Scope> requestedScopes;
    public boolean connected;
    public ApiClient apiClient;
    public ConnectionResult failure;

    public void reportFailure(ConnectionResult result) {
        failure = result;
    }

    public interface ApiClient {
        void requestService(IAccountAccessor accessor, Set<Scope> scopes);
    }
}
