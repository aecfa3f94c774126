// Stand-in for the Pangle SDK's TTNativeExpressAd (the Pangle SDK is not served).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.List;
import java.util.Map;

public interface TTNativeExpressAd {
    void destroy();

    View getExpressAdView();

    List<FilterWord> getFilterWords();

    int getImageMode();

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    void render();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setExpressInteractionListener(AdInteractionListener listener);

    /**
     * Only onAdShow is declared here, unlike the Pangle SDK's listener, which also reports clicks
     * and rendering.
     */
    interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
    }
}
