// Stand-in for a Play-services ads internal type used by app.ads.RewardedAdComponent (not served).
package listener;

import app.ads.RewardedComponent;

public class AdListenerModule {
    public static RewardedComponent.ListenerBinding<RewardedComponent.AdLoadListener> loadListener(RewardedComponent.RequestState state) {
        return new RewardedComponent.ListenerBinding<>(null, Runnable::run);
    }
}
