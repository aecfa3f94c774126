/*
 * Runnable that fails an adapter's load with NETWORK_TIMEOUT and then invalidates it, in one of
 * two ways chosen by id. Id 0 logs, fails the load and posts invalidation to the adapter's main
 * handler. Any other id logs, fails the load and posts an AdAdapterTask with id 1, which does the
 * invalidating.
 */
package ads.controls;

import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.HiddenMembers;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdManager;

import java.util.Objects;

public final class AdLoadTimeoutTask implements Runnable {
    public final int id;
    public final AdAdapter adapter;


    @Override
    public final void run() {
        switch(this.id) {
            case 0: {
                AdAdapter timedOutAdapter = this.adapter;
                // A null adapter throws NullPointerException here, before anything is logged or
                // reported.
                Objects.requireNonNull(timedOutAdapter);
                String s = "AdAdapter() failed";
                MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM_WITH_THROWABLE, new Object[]{s, MoPubErrorCode.NETWORK_TIMEOUT});
                timedOutAdapter.onAdLoadFailed(MoPubErrorCode.NETWORK_TIMEOUT);
                // Invalidation runs as a later message on the adapter's main handler, not inside
                // this run.
                HiddenMembers.mainHandler(timedOutAdapter).post(() -> HiddenMembers.invalidate(timedOutAdapter));
                return;
            }
            default: {
                AdAdapter rewardedAdapter = this.adapter;
                MoPubLog.SdkLogEvent logEvent = MoPubLog.SdkLogEvent.CUSTOM;
                String s1 = "Base Ad failed to load rewarded ad in a timely fashion.";
                MoPubLog.log(logEvent, s1);
                rewardedAdapter.onAdLoadFailed(MoPubErrorCode.NETWORK_TIMEOUT);
                HiddenMembers.postToInstance(new AdAdapterTask(rewardedAdapter, 1));
            }
        }
    }

    public AdLoadTimeoutTask(final AdAdapter adapter, int id) {
        this.id = id;
        this.adapter = adapter;
        
    }

}
