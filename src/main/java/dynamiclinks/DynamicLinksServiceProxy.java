/*
 * Minimal IInterface around a remote binder: it keeps the binder and returns it from asBinder.
 */
package dynamiclinks;

import android.os.IBinder;
import android.os.IInterface;

public final class DynamicLinksServiceProxy implements IInterface {

    public final IBinder binder;

    public DynamicLinksServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
