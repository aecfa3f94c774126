/*
 * Runnable that does one adapter action chosen by id: id 0 reports a collapse to the adapter's
 * interaction listener, and any other id invalidates the adapter; AdLoadTimeoutTask posts it with
 * id 1.
 */
package ads.controls;

import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.HiddenMembers;

public final class AdAdapterTask implements Runnable {
    public final int id;
    public final AdAdapter adapter;


    @Override
    public final void run() {
        switch(this.id) {
            case 0: {
                AdLifecycleListener.InteractionListener listener = HiddenMembers.interactionListener(this.adapter);
                // With no listener set, id 0 does nothing.
                if(listener != null) {
                    listener.onAdCollapsed();
                }
                return;
            }
            default: {
                HiddenMembers.invalidate(this.adapter);
            }
        }
    }

    public AdAdapterTask(final AdAdapter adapter, int id) {
        this.id = id;
        this.adapter = adapter;
        
    }

}
