/*
 * Handles a third set of buttons over five screens, with the type code from each constructor
 * choosing both the case and the cast of target. The sale screen opens the privacy-policy page and
 * the standalone purchase screen the terms-of-use page, each after logging the click. The edit
 * screen registers a result listener and opens the chooser sheet, the photo screen launches the
 * image picker, and the save-and-share screen opens the video settings sheet. Navigation from the
 * edit and save-and-share screens happens only while that screen's own destination is current.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.listeners.PhotoUriResultListener;
import app.listeners.SaveShareFragmentDirections;
import app.resources.LinkStrings;
import androidx.activity.result.ActivityResultLauncher;
import support.FragmentResults;
import support.NullChecks;

import com.zalrirel.billing.PremiumActivity.PurchaseStandAloneFragment;
import com.zalrirel.facie.MainActivityFragments.ActionFragment;
import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class FragmentClickHandler implements View.OnClickListener {
    // Selects which screen's click this listener handles.
    public final int type;
    /**
     * Held as Object; the constructor's type code tells onClick which fragment class to cast it
     * to, code 4 falling to default.
     */
    public final Object target;

    public FragmentClickHandler(PurchaseStandAloneFragment target) {
        this.type = 1;
        this.target = target;
    }

    public FragmentClickHandler(ActionFragment target) {
        this.type = 2;
        this.target = target;
    }

    public FragmentClickHandler(PhotoSelectionFragment target) {
        this.type = 3;
        this.target = target;
    }

    public FragmentClickHandler(SaveShareFragment target) {
        this.type = 4;
        this.target = target;
    }

    public FragmentClickHandler(MultipleChoiceSaleFragment target) {
        this.type = 0;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MultipleChoiceSaleFragment multipleChoiceSaleFragment = (MultipleChoiceSaleFragment) this.target;
                NullChecks.checkNotNullParameter(multipleChoiceSaleFragment, "this$0");
                multipleChoiceSaleFragment.logSaleEvent("privacyPolicyClicked");
                // The address is read from a string resource and passed to whichever app handles
                // ACTION_VIEW.
                multipleChoiceSaleFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(multipleChoiceSaleFragment.getString(LinkStrings.privacy_policy_url))));
                return;
            case 1:
                PurchaseStandAloneFragment purchaseStandAloneFragment = (PurchaseStandAloneFragment) this.target;
                NullChecks.checkNotNullParameter(purchaseStandAloneFragment, "this$0");
                purchaseStandAloneFragment.logEvent("termsOfUseClicked");
                purchaseStandAloneFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(purchaseStandAloneFragment.getString(LinkStrings.terms_of_use_url))));
                return;
            case 2:
                ActionFragment actionFragment = (ActionFragment) this.target;
                NullChecks.checkNotNullParameter(actionFragment, "this$0");
                // Registered before navigating, so a result set under the key "1923" after the
                // sheet opens already has PhotoUriResultListener waiting for this fragment.
                FragmentResults.setResultListener(actionFragment, "1923", new PhotoUriResultListener(actionFragment));
                // The map stays empty, so forMorphEffect takes the else branch below and is sent
                // as false.
                HashMap hashMap = new HashMap();
                NavDestination destination = NavHostFragment.findNavController(actionFragment).getCurrentDestination();
                // The chooser action is defined from actionFragment, so it is fired only while
                // that is the current destination; otherwise the click does nothing.
                if (destination != null && destination.getId() == R.id.actionFragment) {
                    NavController navController = NavHostFragment.findNavController(actionFragment);
                    Bundle bundle = new Bundle();
                    if (hashMap.containsKey("forMorphEffect")) {
                        bundle.putBoolean("forMorphEffect", (Boolean) hashMap.get("forMorphEffect"));
                    } else {
                        bundle.putBoolean("forMorphEffect", false);
                    }
                    navController.navigate(R.id.action_actionFragment_to_chooserBottomSheetDialog, bundle);
                    return;
                }
                return;
            case 3:
                PhotoSelectionFragment photoSelectionFragment = (PhotoSelectionFragment) this.target;
                NullChecks.checkNotNullParameter(photoSelectionFragment, "this$0");
                ActivityResultLauncher<String> launcher = photoSelectionFragment.galleryLauncher;
                if (launcher != null) {
                    launcher.launch("image/*", null);
                    return;
                } else {
                    // An unset launcher ends in an exception; throw null would raise
                    // NullPointerException if control came back.
                    NullChecks.throwUninitializedProperty("getImageContentLauncher");
                    throw null;
                }
            default:
                SaveShareFragment saveShareFragment = (SaveShareFragment) this.target;
                // The directions are built up front but used only when saveShareFragment is the
                // current destination; otherwise the click is ignored.
                NavDirections actionToVideoSettingsBottomSheetDialog = SaveShareFragmentDirections.actionToVideoSettingsBottomSheetDialog();
                NavController navController2 = NavHostFragment.findNavController(saveShareFragment);
                NavDestination destination2 = navController2.getCurrentDestination();
                if (destination2 != null && destination2.getId() == R.id.saveShareFragment) {
                    NullChecks.checkParameterIsNotNull(saveShareFragment, "$this$findNavController");
                    NavHostFragment.findNavController(saveShareFragment).navigate(actionToVideoSettingsBottomSheetDialog);
                    return;
                }
                return;
        }
    }
}
