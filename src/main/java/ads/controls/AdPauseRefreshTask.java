/*
 * Runnable that tells the adapter's interaction listener to pause auto-refresh;
 * AdResumeRefreshTask is its counterpart.
 */
package ads.controls;

import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.HiddenMembers;

public final class AdPauseRefreshTask implements Runnable {

    public final AdAdapter adapter;

    
    @Override
    public final void run() {
        AdLifecycleListener.InteractionListener listener = HiddenMembers.interactionListener(this.adapter);
        // When HiddenMembers returns no listener, the task does nothing.
        if(listener != null) {
            listener.onAdPauseAutoRefresh();
        }
    }

    public AdPauseRefreshTask(final AdAdapter adapter) {
        this.adapter = adapter;
    }

}
