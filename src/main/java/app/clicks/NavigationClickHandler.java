/*
 * Handles a fourth set of buttons across the same five screens, again switching on the type code
 * fixed by the constructor and casting target to match. The sale screen logs and then closes
 * itself, and the standalone purchase screen opens the privacy-policy page. The edit screen logs
 * and opens settings, the photo screen acts as the back button, and the save-and-share screen
 * opens the video settings sheet. The edit and save-and-share cases navigate only while their own
 * destination is current, so a tap after leaving the screen does nothing.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.listeners.SaveShareFragmentDirections;
import app.resources.LinkStrings;
import support.NullChecks;

import com.zalrirel.billing.PremiumActivity.PurchaseStandAloneFragment;
import com.zalrirel.facie.MainActivityFragments.ActionFragment;
import com.zalrirel.facie.MainActivityFragments.PhotoSelectionFragment;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.R;

import androidx.navigation.NavDirections;

public final class NavigationClickHandler implements View.OnClickListener {
    // Selects which screen's click this listener handles.
    public final int type;
    /**
     * Held as Object; type decides the cast in onClick, with code 4 handled by default.
     */
    public final Object target;

    public NavigationClickHandler(PurchaseStandAloneFragment target) {
        this.type = 1;
        this.target = target;
    }

    public NavigationClickHandler(ActionFragment target) {
        this.type = 2;
        this.target = target;
    }

    public NavigationClickHandler(PhotoSelectionFragment target) {
        this.type = 3;
        this.target = target;
    }

    public NavigationClickHandler(SaveShareFragment target) {
        this.type = 4;
        this.target = target;
    }

    public NavigationClickHandler(MultipleChoiceSaleFragment target) {
        this.type = 0;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MultipleChoiceSaleFragment multipleChoiceSaleFragment = (MultipleChoiceSaleFragment) this.target;
                NullChecks.checkNotNullParameter(multipleChoiceSaleFragment, "this$0");
                // The event is logged before closeScreen, so it is recorded even though the
                // screen goes away.
                multipleChoiceSaleFragment.logSaleEvent("closeButtonClicked");
                multipleChoiceSaleFragment.closeScreen();
                return;
            case 1:
                PurchaseStandAloneFragment purchaseStandAloneFragment = (PurchaseStandAloneFragment) this.target;
                NullChecks.checkNotNullParameter(purchaseStandAloneFragment, "this$0");
                purchaseStandAloneFragment.logEvent("privacyPolicyClicked");
                // The address comes from a string resource and opens in whatever app handles
                // ACTION_VIEW.
                purchaseStandAloneFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(purchaseStandAloneFragment.getString(LinkStrings.privacy_policy_url))));
                return;
            case 2:
                ActionFragment actionFragment = (ActionFragment) this.target;
                NullChecks.checkNotNullParameter(actionFragment, "this$0");
                actionFragment.getAnalyticsLogger().logEvent("editPageSettingsClicked", null);
                NavDestination destination = NavHostFragment.findNavController(actionFragment).getCurrentDestination();
                // The settings action belongs to actionFragment, so it is fired only while that
                // destination is current.
                if (destination != null && destination.getId() == R.id.actionFragment) {
                    NavHostFragment.findNavController(actionFragment).navigate(R.id.action_actionFragment_to_settingsFragment, new Bundle());
                    return;
                }
                return;
            case 3:
                PhotoSelectionFragment photoSelectionFragment = (PhotoSelectionFragment) this.target;
                NullChecks.checkNotNullParameter(photoSelectionFragment, "this$0");
                // Defers to the activity's own back handling, so the click has the same effect as
                // pressing back.
                photoSelectionFragment.requireActivity().onBackPressed();
                return;
            default:
                SaveShareFragment saveShareFragment = (SaveShareFragment) this.target;
                // Used only if the check below finds saveShareFragment current; otherwise the
                // click is ignored.
                NavDirections actionToVideoSettingsBottomSheetDialog = SaveShareFragmentDirections.actionToVideoSettingsBottomSheetDialog();
                NavController navController = NavHostFragment.findNavController(saveShareFragment);
                NavDestination destination2 = navController.getCurrentDestination();
                // The check and the navigation each look up NavHostFragment.findNavController.
                if (destination2 != null && destination2.getId() == R.id.saveShareFragment) {
                    NullChecks.checkParameterIsNotNull(saveShareFragment, "$this$findNavController");
                    NavHostFragment.findNavController(saveShareFragment).navigate(actionToVideoSettingsBottomSheetDialog);
                    return;
                }
                return;
        }
    }
}
