/*
 * Reacts to the remove-watermark switch in the video settings sheet. Premium users get the flag
 * written into the VideoSettings held by the Ref, and the settings are pushed to the view model.
 * For other users, checking the switch turns it back off and opens PremiumActivity.
 */
package app.listeners;

import android.content.Intent;
import android.widget.CompoundButton;

import com.zalrirel.facie.Activities.PremiumActivity;
import com.zalrirel.facie.DataModels.VideoSettings;
import com.zalrirel.facie.MainActivityFragments.VideoSettingsBottomSheetDialog;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class VideoSettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoSettingsBottomSheetDialog fragment;
    /**
     * Holds the holder rather than the value, so the settings assigned to element at click time
     * are the ones read.
     */
    public final Ref.ObjectRef theVideoSettings;

    public VideoSettingsCheckListener(VideoSettingsBottomSheetDialog fragment, Ref.ObjectRef theVideoSettings){
        this.fragment = fragment;
        this.theVideoSettings = theVideoSettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (fragment.getPremiumCheck()) {
            VideoSettings vs = (VideoSettings) theVideoSettings.element;
            if (vs != null) {
                vs.setRemoveWatermark(isChecked);
            }
            // Runs even when element is null; requireNonNull then throws, so setSettings() never
            // receives null.
            fragment.getViewModel().setSettings((VideoSettings) Objects.requireNonNull(theVideoSettings.element));
        } else if (isChecked) {
            // Resetting the switch calls this listener again, unchecked; only the check opens the plans.
            button.setChecked(false);
            fragment.startActivity(new Intent(fragment.requireContext(), PremiumActivity.class));
        }
    }
}
