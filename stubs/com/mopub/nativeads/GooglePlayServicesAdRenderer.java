// Stands in for the renderer of MoPub's AdMob adapter (com.mopub.mediation:admob, not served). No AdMob
// native ad exists here, so it supports none; it only inflates its layout when asked.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer<BaseNativeAd> {
    private final GooglePlayServicesViewBinder viewBinder;

    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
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
