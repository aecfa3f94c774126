// Stand-in for the Pangle SDK's TTNativeExpressAd (the Pangle SDK is not served).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
    }
}
