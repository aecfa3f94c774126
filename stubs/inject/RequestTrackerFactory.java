// Stand-in for a Play-services ads internal type used by app.ads.RewardedAdComponent (not served).
package inject;

import app.ads.RewardedComponent;

public class RequestTrackerFactory implements RewardedComponent.Provider {
    public RequestTrackerFactory(Object... dependencies) {
    }

    @Override
    public Object get() {
        return null;
    }
}
