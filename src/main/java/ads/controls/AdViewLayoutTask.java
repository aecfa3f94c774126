/*
 * Runnable that swaps an ad view into a MoPubView. It clears the container, reads width and height
 * from the controller's ad response, and adds the view either at those server dimensions or with
 * wrap-and-center params.
 */
package ads.controls;

import android.view.View;
import android.widget.FrameLayout;

import com.mopub.common.util.Dips;
import com.mopub.mobileads.AdViewController;
import com.mopub.mobileads.HiddenMembers;
import com.mopub.mobileads.MoPubAd;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.AdResponse;

public class AdViewLayoutTask implements Runnable {
    public final View view;
    public final MoPubAd ad;
    public final AdViewController controller;


    @Override
    public void run() {
        ((MoPubView) this.ad).removeAllViews();
        FrameLayout adView = (MoPubView) this.ad;
        View view = this.view;
        AdViewController controller = this.controller;
        AdResponse response = HiddenMembers.adResponse(controller);

        Integer width = null;
        Integer height;
        if(response != null) {
            width = response.getWidth();
            height = HiddenMembers.adResponse(controller).getHeight();
        } else {
            height = null;
        }

        FrameLayout.LayoutParams params;
        // Server size applies only when both values are positive, the view has an entry in the
        // honor-server-dimensions map, and a context exists.
        if(width != null && height != null && HiddenMembers.viewShouldHonorServerDimensions().get(view) != null
                && width.intValue() > 0 && height.intValue() > 0 && controller.getContext() != null) {
            int widthPixels = Dips.asIntPixels(width.intValue(), controller.getContext());
            int heightPixels = Dips.asIntPixels(height.intValue(), controller.getContext());
            // Dips become pixels by the context's density, so 320 by 50 at density 2 gives 640 by
            // 100; gravity 17 centers the view.
            params = new FrameLayout.LayoutParams(widthPixels, heightPixels, 17);
        } else {
            params = HiddenMembers.wrapAndCenterLayoutParams();
        }
        adView.addView(view, params);
    }

    public AdViewLayoutTask(final AdViewController controller, final MoPubAd ad, final View view) {
        this.controller = controller;
        this.ad = ad;
        this.view = view;
    }

}
