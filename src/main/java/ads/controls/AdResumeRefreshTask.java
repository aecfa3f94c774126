/*
 * Runnable that tells the adapter's interaction listener to resume auto-refresh, undoing what
 * AdPauseRefreshTask requests.
 */
package ads.controls;

import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.HiddenMembers;

public final class AdResumeRefreshTask implements Runnable {

    public final AdAdapter adapter;

    
    @Override
    public final void run() {
        AdLifecycleListener.InteractionListener listener = HiddenMembers.interactionListener(this.adapter);
        // No listener means no call, and the task then has no effect.
        if(listener != null) {
            listener.onAdResumeAutoRefresh();
        }
    }

    public AdResumeRefreshTask(final AdAdapter adapter) {
        this.adapter = adapter;
    }

}
