// Stand-in for a Play-services ads internal type used by app.ads.RewardedAdComponent (not served).
package inject;

import app.ads.RewardedComponent;

public class ImpressionListenersFactory implements RewardedComponent.Provider {
    public ImpressionListenersFactory(Object... dependencies) {
    }

    @Override
    public Object get() {
        return null;
    }
}
