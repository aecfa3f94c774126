/*
 * Applies a track choice from a selection dialog to the player's DefaultTrackSelector. On click it
 * rebuilds the selector parameters so that only the renderer matching the chosen option stays
 * enabled with an override, and every other listed renderer is disabled. It then pushes the
 * parameters, calls d on the dialog with the option's d value and dismisses the dialog.
 */
package app.ui;

import android.view.View;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.d_2;

import java.util.HashMap;
import java.util.Map;

import util.Util2;

public final class DialogTrackClickListener implements View.OnClickListener {
    public final d_2.TrackSelectionAdapter dialog;
    public final d_2.TrackInfo option;

    public DialogTrackClickListener(d_2.TrackSelectionAdapter trackDialog, d_2.TrackInfo trackOption) {
        this.dialog = trackDialog;
        this.option = trackOption;
    }

    @Override
    public final void onClick(View view) {
        d_2.TrackSelectionAdapter trackDialog = this.dialog;
        d_2.TrackInfo trackOption = this.option;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackDialog.w;
        // Without mapped track info or a track selector, the click does nothing and the dialog
        // stays open.
        if (mappedTrackInfo != null) {
            DefaultTrackSelector trackSelector = trackDialog.this$0.L0;
            if (trackSelector != null) {
                DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.getParameters().buildUpon();
                // Walks the renderer indices held in u. For example, with u = [0, 2] and option a
                // = 2, renderer 0 is cleared and disabled while renderer 2 gets the override and
                // is enabled.
                for (int i = 0; i < trackDialog.u.size(); i++) {
                    int rendererIndex = trackDialog.u.get(i).intValue();
                    if (rendererIndex == trackOption.a) {
                        MappingTrackSelector.MappedTrackInfo checkedTrackInfo = trackDialog.w;
                        checkedTrackInfo.getClass();
                        TrackGroupArray trackGroupArray = checkedTrackInfo.getTrackGroups(rendererIndex);
                        // The override is built from the option's b and c values against this
                        // renderer's track groups.
                        DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(trackOption.b, trackOption.c);
                        parametersBuilder.setSelectionOverride(rendererIndex, trackGroupArray, selectionOverride);
                        parametersBuilder.setRendererDisabled(rendererIndex, false);
                    } else {
                        parametersBuilder.clearSelectionOverrides(rendererIndex);
                        parametersBuilder.setRendererDisabled(rendererIndex, true);
                    }
                }
                DefaultTrackSelector checkedTrackSelector = trackDialog.this$0.L0;
                checkedTrackSelector.getClass();
                checkedTrackSelector.setParameters(parametersBuilder);
                trackDialog.d(trackOption.d);
                trackDialog.this$0.I0.dismiss();
            }
        }
    }
}
