// Stands in for the renderer of MoPub's Pangle adapter (not served). No Pangle native ad exists here,
// so it supports none; it only inflates its layout when asked.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PangleAdRenderer implements MoPubAdRenderer<BaseNativeAd> {
    private final PangleAdViewBinder viewBinder;

    public PangleAdRenderer(PangleAdViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    @Override
    public boolean supports(BaseNativeAd ad) {
        return false;
    }
}
