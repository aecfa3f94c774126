package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.ads.aa0;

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
        RecentImagesDataModel recentImage = recentImagesAdapter.recentImages.get(i);
        androidx.navigation.b_2 destination = NavHostFragment.O0(fragment).d();
        // Acts only while the chooser dialog is the current destination. Otherwise the click is
        // dropped, although the events above were already logged.
        if (destination != null && destination.u == R.id.chooserBottomSheetDialog) {
            if (fragment.hasUnsavedChanges()) {
                // Ask before discarding the changes; the listener handles the answer.
                aa0.l(fragment, "discard_dialog_request", new DiscardResultListener(fragment, recentImage));
                // The destination is checked again right before opening the discard dialog.
                androidx.navigation.b_2 currentDestination = NavHostFragment.O0(fragment).d();
                if (currentDestination != null && currentDestination.u == R.id.chooserBottomSheetDialog) {
                    NavHostFragment.O0(fragment)
                            .g(R.id.action_chooserBottomSheetDialog_to_discardChangesDialog, new Bundle());
                }
                // Reset to false each time unsaved changes lead to the discard dialog.
                fragment.getPreferences().getStore().putBoolean("is_discard_changes_clicked_add_button", false);
            } else {
                fragment.P0();
                Bundle bundle = new Bundle();
                bundle.putParcelable("recent_image", recentImage);
                // The result key "1923" carries the chosen image, and a listener must use the same
                // key.
                aa0.k(fragment, "1923", bundle);
                // Set only on the direct path, never when the discard dialog is shown.
                fragment.getPreferences().getStore().putBoolean("first_image_selected", true);
            }
        }
    }
}
