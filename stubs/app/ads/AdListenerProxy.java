// Stand-in for a Play-services ads internal remote ad-listener proxy (not served).
package app.ads;

import android.os.RemoteException;

public interface AdListenerProxy {
    void deliver(Object wrapped) throws RemoteException;
}
