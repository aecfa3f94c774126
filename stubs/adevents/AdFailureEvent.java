// Stand-in for a Play-services ads internal (play-services-ads is not served): the event told the ad listener when loading failed.
package adevents;

import com.google.android.gms.internal.ads.zzazm;

public class AdFailureEvent {
    public final zzazm error;

    public AdFailureEvent(zzazm error) {
        this.error = error;
    }
}
