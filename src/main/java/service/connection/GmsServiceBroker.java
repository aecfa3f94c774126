/*
 * A binder interface with a single call that asks for a service, passing a callback and a
 * GetServiceRequest.
 */
package service.connection;

import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GmsServiceBroker extends IInterface {
    public abstract void getService(@RecentlyNonNull Callback callback, GetServiceRequest getServiceRequest);
}
