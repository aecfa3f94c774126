/*
 * One listener serves two screens: the constructor sets kind and target together, and onClick
 * casts target according to the kind.
 */
package app.clicks;

import android.view.View;

import app.feedback.PreviewFragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

/**
 * Kind 0, the rate-us dialog's action button after fewer than five stars: the feedback is recorded and the dialog
 * closes. Kind 1, the stand-alone sale screen's subscribe button: the purchase flow for the selected plan.
 */
public final class SubscribeShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SubscribeShareClickListener(PreviewFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public SubscribeShareClickListener(StandAloneSaleFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            PreviewFragment fragment = (PreviewFragment) target;
            // The low-rating action runs before the dialog is dismissed.
            fragment.onBelowFiveAction();
            fragment.dismiss();
            return;
        }
        StandAloneSaleFragment fragment = (StandAloneSaleFragment) target;
        fragment.logEvent("subscribeButtonClicked");
        SkuDetails sku = fragment.getSelectedSku();
        // With no plan selected, the click is only logged.
        if (sku == null) {
            return;
        }
        BillingActivity activity = fragment.getHostActivity();
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
        // Uses the host activity's Play client rather than one owned by the fragment.
        activity.getBillingHelper().billingClient.launchBillingFlow(activity, params);
    }
}
