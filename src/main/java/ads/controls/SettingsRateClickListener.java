/*
 * Click listener that shares one class across four screens. Each constructor stores a target with
 * a fixed id, and onClick casts it back. Id 0 forwards an ad click, 1 dismisses the special offer
 * dialog and 2 selects the lifetime plan. The settings fragment's id 3 falls to the default
 * branch, which opens the app's store page for rating.
 */
package ads.controls;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import app.ads.RuntimeChecks;
import app.actions.SpecialOfferDialogFragment;
import app.clicks.AboutFragment;

import com.mopub.mobileads.FullscreenAdController;
import com.mopub.mobileads.HiddenMembers;
import com.zalrirel.facie.MainActivityFragments.SettingsFragment;

public final class SettingsRateClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch(this.id) {
            case 0:
                FullscreenAdController controller = (FullscreenAdController)this.target;
                HiddenMembers.onAdClicked(controller, HiddenMembers.activity(controller), HiddenMembers.adData(controller));
                // Returning here ends onClick just as break does in the other cases.
                return;
            case 1:
                SpecialOfferDialogFragment dialog = (SpecialOfferDialogFragment) this.target;
                int requestCode = SpecialOfferDialogFragment.REQUEST_CODE;
                RuntimeChecks.checkParameter(dialog, "this$0");
                // Unlike MultiClickListener's id 1, this only dismisses and never starts an
                // activity.
                dialog.dismiss();
                break;
            case 2:
                AboutFragment plansFragment = (AboutFragment) this.target;
                int marker = AboutFragment.STATIC_MARKER;
                RuntimeChecks.checkParameter(plansFragment, "this$0");
                Log.d("Billing", "LifeTime Card Clicked");
                // Sets the lifetime plan first, so onPlanSelected runs with it selected.
                plansFragment.selectedPlan = plansFragment.getLifetimeSku();
                plansFragment.onPlanSelected();
                break;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int defaultInt = SettingsFragment.DEFAULT_INT;
                RuntimeChecks.checkParameter(settingsFragment, "this$0");
                settingsFragment.getAnalyticsLogger().logEvent("settingsRateUsClicked", null);
            {
                Activity activity = settingsFragment.requireActivity();
                String packageName = settingsFragment.requireContext().getPackageName();
                RuntimeChecks.checkExpression(packageName, "requireContext().packageName");
                Log.d("MESAJLARIM", packageName);
                Intent intent = new Intent("android.intent.action.VIEW");
                // The store page address is the fixed details prefix joined with this app's
                // package name.
                intent.setData(Uri.parse(RuntimeChecks.concat("https://play.google.com/store/apps/details?id=", packageName)));
                // Restricting the intent to the store app's package makes startActivity throw
                // ActivityNotFoundException when that app is absent, which the catch below
                // handles.
                intent.setPackage("com.android.vending");
                try {
                    Log.d("MESAJLARIM", packageName);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Play Store app missing: open the same page with any handler
                    try {
                        // The fallback opens the same page without a package, so any app that
                        // handles the link can open it.
                        Intent fallbackIntent = new Intent("android.intent.action.VIEW");
                        fallbackIntent.setData(Uri.parse(RuntimeChecks.concat("https://play.google.com/store/apps/details?id=", packageName)));
                        activity.startActivity(fallbackIntent);
                    } catch (ActivityNotFoundException e2) {
                        // If nothing can open the link either, the failure is only logged and the
                        // click has no visible effect.
                        Log.d("MESAJLARIM", "Hard That Much");
                    }
                }
            }
        }

    }

    public SettingsRateClickListener(final SpecialOfferDialogFragment dialog) {
        this.id = 1;
        this.target = dialog;
    }

    public SettingsRateClickListener(final FullscreenAdController controller) {
        this.id = 0;
        this.target = controller;
    }

    public SettingsRateClickListener(final SettingsFragment fragment) {
        this.id = 3;
        this.target = fragment;
    }

    public SettingsRateClickListener(final AboutFragment fragment){
        this.id = 2;
        this.target = fragment;
    }

}
