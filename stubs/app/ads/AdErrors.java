// Stand-in for a Play-services ads internal (play-services-ads is not served): the ad error made from a load failure, with the request's error context as its code.
package app.ads;

import com.google.android.gms.internal.ads.zzazm;

public final class AdErrors {
    private AdErrors() {
    }

    public static zzazm fromThrowable(Throwable thrown, int errorContext) {
        zzazm error = new zzazm();
        error.s = errorContext;
        return error;
    }
}
