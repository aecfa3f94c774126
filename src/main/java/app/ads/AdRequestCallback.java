/*
 * Binder-style callback, since it extends IInterface, reporting an ad's load, show, dismiss and
 * error.
 */
package app.ads;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzazm;

public interface AdRequestCallback extends IInterface {

    void notifyShown();
    void notifyDismissed();

    void notifyError();

    void onLoaded(zzazm ad);


}
