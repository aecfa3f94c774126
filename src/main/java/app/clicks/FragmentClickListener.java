/*
 * Handles four kinds of clicks through one listener class. Each constructor stores a target
 * fragment and a classId (0, 2, 3 or 4), and onClick casts the target back according to that id.
 * Id 0 launches a billing flow for the sale fragment's selected SKU. Id 2 steps the action screen
 * back to the previously applied effect. Id 3 either asks for camera permission or starts taking a
 * picture. Id 4, handled by the default branch, sends a back press to the hosting activity.
 */
package app.clicks;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import app.binding.ActionFragmentBinding;
import billing.BillingFlowParams;
import androidx.activity.result.ActivityResultLauncher;

import com.android.billingclient.api.SkuDetails;
import com.zalrirel.facie.DataModels.AppliedEffectsDM;
import com.zalrirel.facie.MainActivityFragments.ActionFragment;
import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew;

import java.util.ArrayList;

public final class FragmentClickListener implements View.OnClickListener {
   public final int classId;
   public final Object target;

   @Override // android.view.View.OnClickListener
   public final void onClick(View view) {
      // noActiveEffect, appliedEffectsDM and loggedEffect are used only by the classId 2 branch.
      // They start as false or null, so that branch falls back to "no effect" when there is no
      // earlier one.
      boolean noActiveEffect = false;
      AppliedEffectsDM appliedEffectsDM = null;
      Object loggedEffect = null;
      switch (this.classId) {
         case 0: {
            MultipleChoiceSaleFragment saleFragment = (MultipleChoiceSaleFragment) this.target;
            Intrinsics.checkNotNullParameter(saleFragment, "this$0");
            String activeSku = saleFragment.getPurchasePreferences().getSubscriptionType();
            // Both the stored subscription type and the token must be non-null, or checkNotNull
            // throws before any billing call is made.
            Intrinsics.checkNotNull(activeSku);
            String purchaseToken = saleFragment.getPurchasePreferences().getSubscriptionToken();
            Intrinsics.checkNotNull(purchaseToken);
            // The stored subscription type is matched against the hosting BillingActivity's
            // subscription SKU list. The activity must be a BillingActivity, or each cast in this
            // branch throws ClassCastException.
            com.android.billingclient.api.BillingFlowParams billingFlowParams;
            // An owned subscription is passed along so that it gets replaced by the new one
            if (((ArrayList) ((BillingActivity) saleFragment.requireActivity()).skuIds.subscriptions).contains(activeSku)) {
               SkuDetails priceSku = saleFragment.getActiveSku();
               StringBuilder priceLog = new StringBuilder().append("Original Price ")
                       .append(priceSku == null ? null : priceSku.getOriginalPrice())
                       .append(" normal price ");
               SkuDetails normalPriceSku = saleFragment.getActiveSku();
               Log.d("Billing", priceLog.append(normalPriceSku != null ? normalPriceSku.getPrice() : null).toString());
               // Unlike the else branch, this branch also sets the stored SKU and the purchase
               // token on the builder, together with the two activity values.
               BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
               builder.a = ((BillingActivity) saleFragment.requireActivity()).accountId;
               builder.d = ((BillingActivity) saleFragment.requireActivity()).profileId;
               builder.b = activeSku;
               builder.c = purchaseToken;
               SkuDetails selectedSku = saleFragment.getActiveSku();
               // The selected SKU must be set, or checkNotNull throws and no billing flow starts.
               // Both branches then launch the flow from the activity's billing client with the
               // params they built.
               Intrinsics.checkNotNull(selectedSku);
               builder.b(selectedSku);
               billingFlowParams = builder.a();
            } else {
               SkuDetails priceSku = saleFragment.getActiveSku();
               StringBuilder priceLog = new StringBuilder().append("Original Price ")
                       .append(priceSku == null ? null : priceSku.getOriginalPrice())
                       .append(" normal price ");
               SkuDetails normalPriceSku = saleFragment.getActiveSku();
               Log.d("Billing", priceLog.append(normalPriceSku != null ? normalPriceSku.getPrice() : null).toString());
               BillingFlowParams.Builder builder = new BillingFlowParams.Builder();
               builder.a = ((BillingActivity) saleFragment.requireActivity()).accountId;
               builder.d = ((BillingActivity) saleFragment.requireActivity()).profileId;
               SkuDetails selectedSku = saleFragment.getActiveSku();
               Intrinsics.checkNotNull(selectedSku);
               builder.b(selectedSku);
               billingFlowParams = builder.a();
            }
            ((BillingActivity) saleFragment.requireActivity()).getBillingHelper().billingClient.launchBillingFlow(saleFragment.requireActivity(), billingFlowParams);
            return;
         }
         case 2:
            ActionFragment actionFragment = (ActionFragment) this.target;
            Intrinsics.checkNotNullParameter(actionFragment, "this$0");
            actionFragment.getAnalyticsLogger().logEvent("backwardButtonClicked", null);
            // Steps back one applied effect. If the selected effect is at index 2 of the applied
            // list, index 1 becomes selected. With the first effect (index 0) selected, the result
            // is -1, so no effect is read and selectedEffect becomes null.
            int indexOfAppliedEffect = actionFragment.indexOfAppliedEffect(actionFragment.selectedEffect) - 1;
            if (indexOfAppliedEffect != -1) {
               appliedEffectsDM = (AppliedEffectsDM) actionFragment.getRecentImageDataModel().getAppliedEffectsList().get(indexOfAppliedEffect);
               loggedEffect = appliedEffectsDM;
            }
            actionFragment.selectedEffect = appliedEffectsDM;
            Log.d("MESAJLARIM", Intrinsics.stringPlus("Active Effect ", loggedEffect));
            // With no effect left, the screen returns to the original image, the back button is
            // disabled and the active-effect view is hidden (visibility 8 is View.GONE).
            if (actionFragment.selectedEffect == null) {
               actionFragment.showInitialImage();
               ActionFragmentBinding actionFragmentBinding = actionFragment.binding;
               Intrinsics.checkNotNull(actionFragmentBinding);
               actionFragmentBinding.backButton.setEnabled(false);
               ActionFragmentBinding actionFragmentBinding2 = actionFragment.binding;
               Intrinsics.checkNotNull(actionFragmentBinding2);
               actionFragmentBinding2.activeEffectView.setVisibility(8);
            } else {
               actionFragment.showAppliedEffect();
            }
            // updateButtonVisibility runs after selectedEffect is assigned, so it sees the new
            // selection.
            actionFragment.updateButtonVisibility();
            if (actionFragment.selectedEffect == null)
               noActiveEffect = true;
            // The active-effect view is hidden again after updateButtonVisibility runs, so it ends
            // up hidden whatever that call set.
            if (noActiveEffect) {
               ActionFragmentBinding actionFragmentBinding3 = actionFragment.binding;
               Intrinsics.checkNotNull(actionFragmentBinding3);
               actionFragmentBinding3.activeEffectView.setVisibility(8);
               return;
            }
            return;
         case 3:
            PhotoSelectionFragment photoSelectionFragment = (PhotoSelectionFragment) this.target;
            Intrinsics.checkNotNullParameter(photoSelectionFragment, "this$0");
            photoSelectionFragment.getAnalyticsLogger().logEvent("cameraButtonClicked", null);
            // If any permission in cameraPermissions is missing, only the CAMERA permission is
            // requested, and no picture is taken on this click.
            if (!photoSelectionFragment.hasPermissions(photoSelectionFragment.requireContext(), photoSelectionFragment.cameraPermissions)) {
               ActivityResultLauncher<String> activityResultLauncher = photoSelectionFragment.cameraPermissionLauncher;
               // A null cameraPermissionLauncher behaves as an unset Kotlin lateinit property and
               // throws UninitializedPropertyAccessException.
               if (activityResultLauncher != null) {
                  activityResultLauncher.launch("android.permission.CAMERA", null);
                  return;
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("cameraPermissionLauncher");
                  throw null;
               }
            } else {
               Log.d("Realm", "Dispatching ");
               photoSelectionFragment.dispatchTakePictureIntent();
               return;
            }
         default: {
            // The default branch covers classId 4, which only the SaveShareFragmentNew constructor
            // sets. The click acts like the system back button.
            Fragment fragment = (SaveShareFragmentNew) this.target;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.requireActivity().onBackPressed();
            return;
         }
      }
   }

   public FragmentClickListener(PhotoSelectionFragment photoSelectionFragment) {
      this.classId = 3;
      this.target = photoSelectionFragment;
   }

   public FragmentClickListener(MultipleChoiceSaleFragment multipleChoiceSaleFragment) {
      this.classId = 0;
      this.target = multipleChoiceSaleFragment;
   }

   public FragmentClickListener(SaveShareFragmentNew saveShareFragmentNew) {
      this.classId = 4;
      this.target = saveShareFragmentNew;
   }

   public FragmentClickListener(ActionFragment actionFragment) {
      this.classId = 2;
      this.target = actionFragment;
   }
}
