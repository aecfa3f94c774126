/*
 * Click listener that serves six different screens from one class. Each constructor stores its
 * target with a fixed id, and onClick switches on that id and casts the target back to the
 * matching type. The ids are: ad controller 0, special offer dialog 1, about fragment 2, home
 * fragment 3, save-share fragment 4, settings fragment 5. Both fields are final and set only by
 * the constructors, so each cast matches the stored target.
 */
package ads.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ads.RuntimeChecks;
import app.actions.SpecialOfferDialogFragment;
import app.clicks.AboutFragment;
import app.listeners.SaveShareFragmentDirections;

import com.mopub.mobileads.FullscreenAdController;
import com.mopub.mobileads.HiddenMembers;
import com.zalrirel.facie.MainActivityFragments.HomeFragment;
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment;
import com.zalrirel.facie.MainActivityFragments.SettingsFragment;
import com.zalrirel.facie.R;

import analytics.AnalyticsLogger;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.NavDirections;

public final class MultiClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;


    @Override
    public final void onClick(final View view) {

        switch(this.id) {
            case 0: {
                FullscreenAdController controller = (FullscreenAdController) target;
                // Forwards the click to the controller's click handling, passing the controller's
                // activity and ad data as HiddenMembers returns them.
                HiddenMembers.onAdClicked(controller, HiddenMembers.activity(controller), HiddenMembers.adData(controller));
                break;
            }

            case 1: {

                SpecialOfferDialogFragment dialog = (SpecialOfferDialogFragment)target;

                int requestCode = SpecialOfferDialogFragment.REQUEST_CODE;
                RuntimeChecks.checkParameter(dialog, "this$0");

                // Only a dialog opened from home launches the dialog's activity class, with an
                // extra marking that the user came from the bargain dialog; in either case the
                // dialog is then dismissed.
                if (dialog.fromHome) {
                    Intent intent = new Intent(dialog.getContext(), dialog.getActivityClass());
                    intent.putExtra("cameFromBargainDialog", true);
                    dialog.requireContext().startActivity(intent);
                }

                dialog.dismiss();

                break;
            }
            case 2: {
                AboutFragment fragment = (AboutFragment)this.target;
                int marker = AboutFragment.STATIC_MARKER;
                RuntimeChecks.checkParameter(fragment, "this$0");
                Log.d("Billing", "Monthly Card CL view Clicked");
                // Sets the monthly plan first, so onPlanSelected runs with it selected.
                fragment.selectedPlan = fragment.getMonthlySku();
                fragment.onPlanSelected();
                break;
            }
            case 3: {
                HomeFragment fragment = (HomeFragment) target;

                int requestCode = HomeFragment.REQUEST_CODE_NONE;
                RuntimeChecks.checkParameter(fragment, "this$0");

                Context context = fragment.requireContext();
                String[] permissions = fragment.permissionStringArray;
                RuntimeChecks.checkParameter(permissions, "permissionStringArray");
                int count = permissions.length;

                // 1 when every permission is already granted
                int index = 0;
                int allGranted;
                // The loop stops at the first permission whose check is not granted (0). With two
                // permissions and the second denied, index 0 passes and index 1 sets allGranted to
                // 0. An empty array leaves it at 1.
                while(true) {
                    allGranted = 1;
                    if(index >= count) {
                        break;
                    }
                    if(ContextCompat.checkSelfPermission(context, permissions[index]) != 0) {
                        allGranted = 0;
                        break;
                    }
                    // allGranted is 1 at this point, so this advances index by one.
                    index += allGranted;
                }

                // If all are granted, the code logs the plus-button event with source home and
                // sets up the result listeners. Otherwise it logs a permission request and asks
                // for read-external-storage through the launcher.
                if(allGranted != 0) {
                    AnalyticsLogger analytics = fragment.getAnalytics();
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "home");
                    analytics.logEvent("homePlusButtonClicked", bundle);

                    fragment.setupResultListeners();

                } else {
                    fragment.getAnalytics().logEvent("galleryPermissionRequested", (Bundle)null);
                    ActivityResultLauncher<String> launcher = fragment.permissionLauncher;
                    if(launcher == null) {
                        // If throwUninitialized returns, throw null still raises
                        // NullPointerException, so launch is never reached with a null launcher.
                        RuntimeChecks.throwUninitialized("galleryPermissionRequestLauncher");
                        throw null;
                    }

                    else {
                        launcher.launch("android.permission.READ_EXTERNAL_STORAGE", null);
                    }
                }
                break;
            }
            case 4: {
                SaveShareFragment fragment = (SaveShareFragment)this.target;
                int index = SaveShareFragment.initialIndex;
                RuntimeChecks.checkParameter(fragment, "this$0");
                NavDirections direction = SaveShareFragmentDirections.actionToVideoSettingsBottomSheetDialog();

                androidx.navigation.NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // Navigates only when the current destination exists and is the save-share screen.
                // Once the sheet is open it becomes the current destination, so a repeated tap
                // does nothing.
                if(((destination == null)||(destination.getId() != R.id.saveShareFragment)) ^ true) {
                    NavHostFragment.findNavController(fragment).navigate(direction);
                }
                break;
            }
            default: {
                SettingsFragment fragment = (SettingsFragment) target;
                int defaultInt = SettingsFragment.DEFAULT_INT;
                RuntimeChecks.checkParameter(fragment, "this$0");
                // Builds an email draft. SENDTO with a mailto: URI limits handlers to email apps,
                // and the address array and app name fill the recipients and subject.
                fragment.getAnalyticsLogger().logEvent("settingsReviewClicked", (Bundle)null);
                Activity activity = fragment.requireActivity();
                String subject = fragment.getString(R.string.app_name);
                String[] addresses = fragment.requireContext().getResources().getStringArray(R.array.adresses);
                RuntimeChecks.checkExpression(addresses, "requireContext().resources.getStringArray(R.array.adresses)");
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", addresses);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                // Starting only when some activity resolves the intent avoids
                // ActivityNotFoundException when no email app is installed.
                if(intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }
        }
    }

    public MultiClickListener(final SpecialOfferDialogFragment dialog) {
        this.id = 1;
        this.target = dialog;
        
    }

    public MultiClickListener(final FullscreenAdController controller) {
        this.id = 0;
        this.target = controller;
        
    }

    public MultiClickListener(final HomeFragment fragment) {
        this.id = 3;
        this.target = fragment;
    }

    public MultiClickListener(final SaveShareFragment fragment) {
        this.id = 4;
        this.target = fragment;
    }

    /**
     * Each constructor pairs its target with the id its branch expects; the settings fragment's id
     * 5 reaches the default branch.
     */
    public MultiClickListener(final SettingsFragment fragment) {
        this.id = 5;
        this.target = fragment;
    }

    public MultiClickListener(final AboutFragment fragment){
        this.id = 2;
        this.target = fragment;
    }
}
