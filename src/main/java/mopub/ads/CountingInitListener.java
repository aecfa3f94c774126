/*
 * Waits for a set number of SDK initialization callbacks, then notifies the wrapped listener on
 * the main thread. Each call lowers remaining, and at zero or below a task is posted to the main
 * looper that calls the listener and clears it, so any later call posts a task that finds it null.
 */
package mopub.ads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.Preconditions;
import com.mopub.common.SdkInitializationListener;

public class CountingInitListener implements SdkInitializationListener {
    public SdkInitializationListener listener;
    public int remaining;
    public CountingInitListener(final SdkInitializationListener listener, final int count) {
        Preconditions.checkNotNull(listener);

        this.listener = listener;
        this.remaining = count;
    }
    @Override
    public void onInitializationFinished() {
        remaining--;
        if (remaining > 0) return;
        new Handler(Looper.getMainLooper()).post(new Runnable(){
            @Override
            public void run() {
                SdkInitializationListener temp = listener;
                if (temp != null) {
                    temp.onInitializationFinished();
                }
                listener = null;
            }

        });
    }
}
