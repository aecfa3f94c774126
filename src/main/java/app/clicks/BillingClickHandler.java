/*
 * Handles the plan and purchase buttons of three screens, picked by the type code each constructor
 * stores with target. On the sale screen it makes the monthly SKU active and redraws. On the
 * standalone purchase screen it builds purchase parameters from the hosting activity's account and
 * profile ids and the selected SKU, then starts the billing flow. On the edit screen it steps
 * forward to the next applied effect. The purchase path reads the current subscription type and
 * token from the billing helper and the owned SKUs from the parent activity's subscription state.
 */
package app.clicks;

import android.util.Log;
import android.view.View;

import support.NullChecks;

import com.android.billingclient.api.SkuDetails;
import com.zalrirel.billing.PremiumActivity.PurchaseStandAloneFragment;
import com.zalrirel.facie.DataModels.AppliedEffectsDM;
import com.zalrirel.facie.MainActivityFragments.ActionFragment;

import java.util.ArrayList;

import purchase.PurchaseParams;

public final class BillingClickHandler implements View.OnClickListener {
    // Selects which screen's click this listener handles.
    public final int type;
    /**
     * Held as Object; type decides which fragment class onClick casts it to, with code 2 handled
     * by the default branch.
     */
    public final Object target;

    public BillingClickHandler(PurchaseStandAloneFragment target) {
        this.type = 1;
        this.target = target;
    }

    public BillingClickHandler(ActionFragment target) {
        this.type = 2;
        this.target = target;
    }

    public BillingClickHandler(MultipleChoiceSaleFragment target) {
        this.type = 0;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MultipleChoiceSaleFragment multipleChoiceSaleFragment = (MultipleChoiceSaleFragment) this.target;
                NullChecks.checkNotNullParameter(multipleChoiceSaleFragment, "this$0");
                Log.d("Billing", "Monthly Card Clicked");
                // Assigned before bindActiveSku runs, so the redraw sees the monthly plan
                // selected.
                multipleChoiceSaleFragment.setActiveSku(multipleChoiceSaleFragment.getMonthlySku());
                multipleChoiceSaleFragment.bindActiveSku();
                return;
            case 1:
                PurchaseStandAloneFragment purchaseStandAloneFragment = (PurchaseStandAloneFragment) this.target;
                NullChecks.checkNotNullParameter(purchaseStandAloneFragment, "this$0");
                boolean isActive = BillingActivity.isActive;
                // The hosting activity is cast to BillingActivity here and again for the ids
                // below, so this screen has to run inside one or the cast throws
                // ClassCastException.
                Log.d("Billing", NullChecks.concat("Started billing flow ", ((BillingActivity) purchaseStandAloneFragment.requireActivity()).accountId));
                purchaseStandAloneFragment.logEvent("subscribeButtonClick");
                String currentSku = purchaseStandAloneFragment.getBillingHelper().getSubscriptionType();
                NullChecks.checkNotNull(currentSku);
                String purchaseToken = purchaseStandAloneFragment.getBillingHelper().getSubscriptionToken();
                NullChecks.checkNotNull(purchaseToken);
                com.android.billingclient.api.BillingFlowParams params;
                // An already owned subscription is replaced instead of bought anew.
                if (((ArrayList) purchaseStandAloneFragment.getParentActivity().subscriptionState.activeSkus).contains(currentSku)) {
                    PurchaseParams.Builder builder = new PurchaseParams.Builder();
                    builder.accountId = ((BillingActivity) purchaseStandAloneFragment.requireActivity()).accountId;
                    builder.profileId = ((BillingActivity) purchaseStandAloneFragment.requireActivity()).profileId;
                    // The owned SKU and its purchase token go in with the new SKU so the flow can
                    // swap plans; the branch below leaves both unset.
                    builder.oldSku = currentSku;
                    builder.oldPurchaseToken = purchaseToken;
                    SkuDetails selectedSku = purchaseStandAloneFragment.selectedSku;
                    NullChecks.checkNotNull(selectedSku);
                    // selectedSku is the plan picked on this screen and is the product bought in
                    // either branch.
                    builder.setSkuDetails(selectedSku);
                    params = builder.build();
                } else {
                    PurchaseParams.Builder builder = new PurchaseParams.Builder();
                    builder.accountId = ((BillingActivity) purchaseStandAloneFragment.requireActivity()).accountId;
                    builder.profileId = ((BillingActivity) purchaseStandAloneFragment.requireActivity()).profileId;
                    SkuDetails selectedSku = purchaseStandAloneFragment.selectedSku;
                    NullChecks.checkNotNull(selectedSku);
                    builder.setSkuDetails(selectedSku);
                    params = builder.build();
                }
                // The returned result is not used; the purchase outcome is delivered to the
                // billing client's purchases-updated listener.
                purchaseStandAloneFragment.getParentActivity().getBillingManager().billingClient.launchBillingFlow(purchaseStandAloneFragment.requireActivity(), params);
                return;
            default:
                ActionFragment actionFragment = (ActionFragment) this.target;
                NullChecks.checkNotNullParameter(actionFragment, "this$0");
                actionFragment.getAnalyticsLogger().logEvent("forwardButtonClicked", null);
                // Selects the entry after the current one: if the selected effect is at index 1,
                // the effect at index 2 becomes selected; when the selected effect is last, get
                // finds no element there.
                int nextIndex = actionFragment.indexOfAppliedEffect(actionFragment.selectedEffect) + 1;
                actionFragment.selectedEffect = (AppliedEffectsDM) actionFragment.getRecentImageDataModel().getAppliedEffectsList().get(nextIndex);
                Log.d("MESAJLARIM", "Hereeeee");
                // The new effect is shown first, then button visibility is updated for it.
                actionFragment.showAppliedEffect();
                actionFragment.updateButtonVisibility();
                return;
        }
    }
}
