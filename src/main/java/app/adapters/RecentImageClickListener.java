/*
 * Handles a tap on a recent image in the chooser bottom sheet. After logging two events, it acts
 * only while the chooser is the current navigation destination. With unsaved changes, it registers
 * a listener for the discard dialog's answer and opens that dialog. Otherwise, it dismisses the
 * sheet and hands the chosen image back through a fragment result.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.FragmentKt;

import com.zalrirel.facie.DataModels.RecentImagesDataModel;
import com.zalrirel.facie.MainActivityFragments.ChooserBottomSheetDialog;
import com.zalrirel.facie.R;

import app.listeners.DiscardResultListener;

public final class RecentImageClickListener implements View.OnClickListener {
    public final RecentImagesAdapter owner;
    public final int position;

    public RecentImageClickListener(RecentImagesAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final RecentImagesAdapter recentImagesAdapter = this.owner;
        final int i = this.position;

        recentImagesAdapter.getRecentStore().logEvent("photoChosen", null);
        recentImagesAdapter.getRecentStore().logEvent("photoChosenFromFlow", null);
        ChooserBottomSheetDialog fragment = recentImagesAdapter.fragment;
        RecentImagesDataModel recentImage = recentImagesAdapter.getRecentImagesList().get(i);
        androidx.navigation.NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        if (destination != null && destination.getId() == R.id.chooserBottomSheetDialog) {
            if (fragment.hasUnsavedChanges()) {
                // Ask before discarding the changes; the listener handles the answer.
                FragmentKt.setFragmentResultListener(fragment, "discard_dialog_request", new DiscardResultListener(fragment, recentImage));
                androidx.navigation.NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // The destination is checked again just before navigating, so the action from the
                // chooser is valid where it is used.
                if (currentDestination != null && currentDestination.getId() == R.id.chooserBottomSheetDialog) {
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_chooserBottomSheetDialog_to_discardChangesDialog, new Bundle());
                }
                // This flag is cleared only on the discard-dialog path, right after the dialog is
                // requested.
                fragment.getPreferencesHelper().getStore().putBoolean("is_discard_changes_clicked_add_button", false);
            } else {
                // The sheet is dismissed before the result is set. Allowing state loss lets the
                // dismissal run even after the host's state has been saved.
                fragment.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                bundle.putParcelable("recent_image", recentImage);
                // Listeners registered for request key "1923" receive the image under
                // "recent_image". After that, first_image_selected is set to true.
                FragmentKt.setFragmentResult(fragment, "1923", bundle);
                fragment.getPreferencesHelper().getStore().putBoolean("first_image_selected", true);
            }
        }
    }
}
