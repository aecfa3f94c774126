// Stand-in for the Play-services sign-in client type (an Api.Client; the signin internals are not public).
package auth;

import com.google.android.gms.common.api.Api;

public interface AuthClient extends Api.Client {
}
