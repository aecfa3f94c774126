// Stand-in for a Play-services ads internal (play-services-ads is not served): the remote callback told the initialisation status.
package app.ads;

import android.os.RemoteException;

import java.util.List;

public interface RemoteAdCallback {
    void onStatus(List<Object> details) throws RemoteException;
}
