/*
 * Routes one kind of button click to one of four screens, chosen when the listener is built. Each
 * constructor stores its fragment in target and sets a matching code in type, and onClick switches
 * on that code and casts target back to that class, so code and class always have to change
 * together. On the sale screen the click opens the terms-of-use page, and on the standalone
 * purchase screen it closes premium. On the edit screen it logs a share event and moves to
 * save-and-share, and on the photo screen it logs the plus button or asks for gallery read
 * permission.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.resources.LinkStrings;
import androidx.activity.result.ActivityResultLauncher;
import app.ads.MapUtils;
import support.NullChecks;

import com.zalrirel.billing.PremiumActivity.PurchaseStandAloneFragment;
import com.zalrirel.facie.DataModels.AppliedEffectsDM;
import com.zalrirel.facie.DataModels.SubEffects;
import com.zalrirel.facie.MainActivityFragments.ActionFragment;
import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;
import com.zalrirel.facie.R;

import java.util.HashMap;

import analytics.AnalyticsLogger;
import util.ParamPair;

public final class ActionButtonHandler implements View.OnClickListener {
    // Selects which screen's click this listener handles.
    public final int type;
    /**
     * Held as Object, so its real class is known only through type; a wrong pairing would fail
     * with ClassCastException in onClick.
     */
    public final Object target;

    /**
     * Codes are 0 for the sale screen, 1 for standalone purchase, 2 for ActionFragment and 3 for
     * photo selection; onClick handles code 3 in its default branch.
     */
    public ActionButtonHandler(PurchaseStandAloneFragment target) {
        this.type = 1;
        this.target = target;
    }

    public ActionButtonHandler(ActionFragment target) {
        this.type = 2;
        this.target = target;
    }

    public ActionButtonHandler(PhotoSelectionFragment target) {
        this.type = 3;
        this.target = target;
    }

    public ActionButtonHandler(MultipleChoiceSaleFragment target) {
        this.type = 0;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless the selected effect has sub-effect data, in which case it takes that
        // data's model name.
        String str = null;
        switch (this.type) {
            case 0:
                MultipleChoiceSaleFragment multipleChoiceSaleFragment = (MultipleChoiceSaleFragment) this.target;
                NullChecks.checkNotNullParameter(multipleChoiceSaleFragment, "this$0");
                multipleChoiceSaleFragment.logSaleEvent("termsOfUseClicked");
                // The address comes from a string resource and is handed to whatever app handles
                // ACTION_VIEW for that URI.
                multipleChoiceSaleFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(multipleChoiceSaleFragment.getString(LinkStrings.terms_of_use_url))));
                return;
            case 1:
                PurchaseStandAloneFragment purchaseStandAloneFragment = (PurchaseStandAloneFragment) this.target;
                NullChecks.checkNotNullParameter(purchaseStandAloneFragment, "this$0");
                purchaseStandAloneFragment.getParentActivity().closePremium(true);
                return;
            case 2:
                ActionFragment actionFragment = (ActionFragment) this.target;
                NullChecks.checkNotNullParameter(actionFragment, "this$0");
                AnalyticsLogger analyticsLogger = actionFragment.getAnalyticsLogger();
                ParamPair[] paramPairArr = new ParamPair[1];
                // The event carries how many effects the current image has applied, for example 3
                // when its applied list holds three entries.
                paramPairArr[0] = new ParamPair("effectCount", Integer.valueOf(actionFragment.getRecentImageDataModel().getAppliedEffectsList().size()));
                analyticsLogger.logEvent("editPageShareClicked", MapUtils.toMap(paramPairArr));
                AppliedEffectsDM appliedEffectsDM = actionFragment.selectedEffect;
                if (appliedEffectsDM != null) {
                    SubEffects subEffectsDataModel = appliedEffectsDM.getSubEffectsDataModel();
                    if (subEffectsDataModel != null) {
                        str = subEffectsDataModel.getModelName();
                    }
                    NullChecks.checkNotNull(str);
                    HashMap hashMap = new HashMap();
                    hashMap.put("subEffectId", str);
                    // Navigates only while actionFragment is still the current destination, since
                    // the action is defined from there and NavController rejects an action the
                    // current destination does not know; otherwise the click does nothing.
                    NavDestination destination = NavHostFragment.findNavController(actionFragment).getCurrentDestination();
                    if (destination != null && destination.getId() == R.id.actionFragment) {
                        NavController navController = NavHostFragment.findNavController(actionFragment);
                        Bundle bundle = new Bundle();
                        // The key was put just above, so the bundle always carries the model name
                        // as subEffectId.
                        if (hashMap.containsKey("subEffectId")) {
                            bundle.putString("subEffectId", (String) hashMap.get("subEffectId"));
                        }
                        navController.navigate(R.id.action_actionFragment_to_saveShareFragment, bundle);
                        return;
                    }
                    return;
                }
                // Reached only when no effect is selected: the share button hides itself, as 8 is
                // View.GONE.
                view.setVisibility(8);
                return;
            default:
                PhotoSelectionFragment photoSelectionFragment = (PhotoSelectionFragment) this.target;
                NullChecks.checkNotNullParameter(photoSelectionFragment, "this$0");
                // With read permission already granted, the click is only logged, with source set
                // to home.
                if (photoSelectionFragment.hasPermissions(photoSelectionFragment.requireContext(), photoSelectionFragment.readPermissions)) {
                    AnalyticsLogger logger = photoSelectionFragment.getAnalyticsLogger();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("source", "home");
                    logger.logEvent("homePlusButtonClicked", bundle2);
                    return;
                }
                // Without permission the request is logged first, then READ_EXTERNAL_STORAGE is
                // requested through the fragment's launcher.
                photoSelectionFragment.getAnalyticsLogger().logEvent("galleryPermissionRequested", null);
                ActivityResultLauncher<String> launcher = photoSelectionFragment.readPermissionLauncher;
                if (launcher != null) {
                    launcher.launch("android.permission.READ_EXTERNAL_STORAGE", null);
                    return;
                } else {
                    // An unset launcher ends the click in an exception; throw null would raise
                    // NullPointerException if control ever came back.
                    NullChecks.throwUninitializedProperty("galleryPermissionRequestLauncher");
                    throw null;
                }
        }
    }
}
