/*
 * Wraps an optional account name as API options and compares keys by value, so two keys with the
 * same name, or both with no name, are equal and hash alike.
 */
package service.connection;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

public class ClientKey implements Api.ApiOptions.Optional {

    @RecentlyNonNull
    public static final ClientKey NONE = new ClientKey(null);
    public final String accountName;

    public ClientKey(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientKey)) {
            return false;
        }
        return EqualityUtils.equal(this.accountName, ((ClientKey) obj).accountName);
    }

    @Override
    public final int hashCode() {
        // Hashes the single name through an array so that equal keys give equal hashes even when
        // the name is null.
        return Arrays.hashCode(new Object[]{this.accountName});
    }
}
