/*
 * Reacts to the boomerang switch in the video settings sheet. It writes the checked state into the
 * VideoSettings held in a Ref.ObjectRef, then hands that same object to the dialog's view model
 * through setSettings, so the switch and the view model share one settings instance.
 */
package app.listeners;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.zalrirel.facie.DataModels.VideoSettings;
import com.zalrirel.facie.MainActivityFragments.VideoSettingsBottomSheetDialog;

import viewmodels.VideoSettingsViewModel;

public final class BoomerangCheckListener implements CompoundButton.OnCheckedChangeListener {


    /**
     * The element is read on every change rather than cached, so the VideoSettings the holder has
     * at that moment is the one updated and published.
     */
    public final Ref.ObjectRef videoSettingsRef;
    public final VideoSettingsBottomSheetDialog dialog;

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        Ref.ObjectRef theVideoSettings = this.videoSettingsRef;
        VideoSettingsBottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(theVideoSettings, "$theVideoSettings");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        VideoSettings settings = (VideoSettings) theVideoSettings.element;
        // The flag is written only when a settings object exists; the view model update below
        // reads theVideoSettings.element again and passes it through Intrinsics.checkNotNull first.
        if (settings != null) {
            settings.setBoomerang(isChecked);
        }
        VideoSettingsViewModel viewModel = dialog.getViewModel();
        Object currentSettings = theVideoSettings.element;
        Intrinsics.checkNotNull(currentSettings);
        viewModel.setSettings((VideoSettings) currentSettings);
    }

    public BoomerangCheckListener(Ref.ObjectRef theVideoSettings, VideoSettingsBottomSheetDialog dialog) {
        this.videoSettingsRef = theVideoSettings;
        this.dialog = dialog;
    }
}
