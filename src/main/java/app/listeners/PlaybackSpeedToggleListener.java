/*
 * Handles check events from the playback speed toggle group in the video settings sheet. Every
 * callback is logged, but only checked events change anything. The checked id picks one of three
 * speeds, and any id other than the medium and slow buttons falls through to FAST. Each branch
 * writes the speed into the settings held by the Ref and then publishes that object through the
 * view model.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zalrirel.facie.DataModels.VideoSettings;
import com.zalrirel.facie.MainActivityFragments.VideoSettingsBottomSheetDialog;
import com.zalrirel.facie.R;

import java.util.Objects;

import nk.PlaybackSpeed;

import viewmodels.VideoSettingsViewModel;

/**
 * Maps the checked speed button to a PlaybackSpeed, writes it into the shared VideoSettings and
 * publishes that object through the view model's setSettings.
 */
public final class PlaybackSpeedToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {


    /**
     * Read on each event. If its element is null, the speed write is skipped, but the checkNotNull
     * before publishing then throws.
     */
    public final Ref.ObjectRef videoSettingsRef;
    public final VideoSettingsBottomSheetDialog dialog;

    @Override
    public final void onButtonChecked(final MaterialButtonToggleGroup materialButtonToggleGroup, final int checkedId, final boolean isChecked) {
        Ref.ObjectRef theVideoSettings = this.videoSettingsRef;
        VideoSettingsBottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(theVideoSettings, "$theVideoSettings");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Runs before the isChecked filter, so unchecked events are logged too.
        Log.d("MESAJLARIM", "Toggle group check change called");
            // Ignoring unchecked events keeps a deselection from overwriting the new choice. For
            // example, moving from slow to medium gives false for slow and true for medium, and
            // only the second writes MEDIUM.
            if (isChecked) {
                if (checkedId != R.id.medium_button) {
                    // Any id other than medium or slow ends here and sets FAST, including an id
                    // the group was not expected to send.
                    if (checkedId != R.id.slow_button) {
                        VideoSettings videoSettings = (VideoSettings) theVideoSettings.element;
                        if (videoSettings != null) {
                            videoSettings.setPlayBackSpeed(PlaybackSpeed.FAST);
                        }

                        VideoSettingsViewModel viewModel = dialog.getViewModel();
                        Object obj = theVideoSettings.element;
                        // This stops setSettings from ever receiving null. The requireNonNull
                        // below likewise stops on a missing view model.
                        Intrinsics.checkNotNull(obj);
                        VideoSettings settings = (VideoSettings) obj;
                        Objects.requireNonNull(viewModel);
                        viewModel.setSettings(settings);

                    }
                    else {
                        // Slow button branch, with the same write-then-publish order as the other
                        // two.
                        VideoSettings videoSettings = (VideoSettings) theVideoSettings.element;
                        if (videoSettings != null) {
                            videoSettings.setPlayBackSpeed(PlaybackSpeed.SLOW);
                        }

                        VideoSettingsViewModel viewModel = dialog.getViewModel();
                        Object obj = theVideoSettings.element;
                        Intrinsics.checkNotNull(obj);
                        VideoSettings settings = (VideoSettings) obj;
                        Objects.requireNonNull(viewModel);
                        viewModel.setSettings(settings);
                    }

                } else {
                    // Medium button branch.
                    VideoSettings videoSettings = (VideoSettings) theVideoSettings.element;
                    if (videoSettings != null) {
                        videoSettings.setPlayBackSpeed(PlaybackSpeed.MEDIUM);
                    }

                    VideoSettingsViewModel viewModel = dialog.getViewModel();
                    Object obj = theVideoSettings.element;
                    Intrinsics.checkNotNull(obj);
                    VideoSettings settings = (VideoSettings) obj;
                    Objects.requireNonNull(viewModel);
                    viewModel.setSettings(settings);
                }
            }
    }

    public PlaybackSpeedToggleListener(Ref.ObjectRef theVideoSettings, VideoSettingsBottomSheetDialog dialog) {
        this.videoSettingsRef = theVideoSettings;
        this.dialog = dialog;
    }
}
