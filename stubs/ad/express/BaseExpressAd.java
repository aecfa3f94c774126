// Stand-in for the Pangle SDK's internal base of express ads (the Pangle SDK is not served): a TTNativeExpressAd that
// remembers whether it was shown.
package ad.express;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseExpressAd implements TTNativeExpressAd {
    public final AtomicBoolean shown = new AtomicBoolean(false);
}
