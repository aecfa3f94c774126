// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): the click handler's deep-link opener, which opens nothing here.
package core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class ClickHandler {
    public static boolean clickTriggered;

    private ClickHandler() {
    }

    public static boolean tryOpenDeepLink(Context context, model.AdData adData, int adType, TTNativeAd nativeAd,
            TTNativeExpressAd expressAd, String tag, action.AdModel adModel, boolean tagEnabled) {
        return false;
    }
}
