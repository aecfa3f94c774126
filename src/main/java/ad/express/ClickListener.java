/*
 * A NativeAdClickListener that also accepts the ad view through bindView. Its constructor only
 * forwards its arguments.
 */
package ad.express;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import ads.click.NativeAdClickListener;
import model.AdData;

/**
 * The Pangle click listener under the name ExpressAdImpl uses: NativeAdClickListener, with bindView naming the ad
 * view it reports as its primary view.
 */
public class ClickListener extends NativeAdClickListener {
    public ClickListener(@NonNull Context context, @NonNull AdData adData, @NonNull String adTag, int adType) {
        super(context, adData, adTag, adType);
    }

    /**
     * Adds no check of its own, so the view, null included, goes to setPrimaryView exactly as
     * given.
     */
    public void bindView(View view) {
        setPrimaryView(view);
    }
}
