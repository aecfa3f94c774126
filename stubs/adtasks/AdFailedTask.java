// Stand-in for a Play-services ads internal (play-services-ads is not served): the task run after a native ad failed to load; it does nothing here.
package adtasks;

import com.google.android.gms.internal.ads.zzazm;

public class AdFailedTask implements Runnable {
    public final Object listener;
    public final zzazm error;

    public AdFailedTask(Object listener, zzazm error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
    }
}
