// Stand-in for ExoPlayer UI's StyledPlayerControlView as the app's shrunk build named it (d_2), with the
// members the listeners in app/ui use under those names; the real class keeps them private.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.List;

public class d_2 extends FrameLayout {
    /** settingsWindow */
    public PopupWindow I0;
    /** settingsWindowMargin */
    public int K0;
    /** trackSelector */
    public DefaultTrackSelector L0;
    /** settingsAdapter */
    public h_2 G0;
    /** playbackSpeedAdapter */
    public e_2 H0;
    /** audioTrackSelectionAdapter */
    public b_2 N0;

    public d_2(Context context) {
        super(context);
    }

    /** onFullScreenButtonClicked */
    public static void a(d_2 view, View button) {
    }

    /** setPlaybackSpeed */
    public static void b(d_2 view, float speed) {
    }

    /** updateSettingsWindowSize */
    public void s() {
    }

    /** displaySettingsWindow */
    public void f(Object adapter) {
    }

    /** SettingsAdapter */
    public static class h_2 {
        /** subTexts */
        public String[] v;
    }

    /** PlaybackSpeedAdapter */
    public static class e_2 {
        public d_2 this$0;
        /** playbackSpeedsMultBy100 */
        public int[] v;
        /** selectedIndex */
        public int w;
    }

    /** SettingViewHolder */
    public static class g_2 extends RecyclerView.ViewHolder {
        public d_2 this$0;

        public g_2(View itemView) {
            super(itemView);
        }
    }

    /** AudioTrackSelectionAdapter */
    public static class b_2 {
        public d_2 this$0$;
        /** rendererIndices */
        public List<Integer> u;
    }

    /** TextTrackSelectionAdapter */
    public static class j_2 {
        public d_2 this$0$;
        /** rendererIndices */
        public List<Integer> u;
    }

    /** TrackSelectionAdapter */
    public static class TrackSelectionAdapter {
        public d_2 this$0;
        /** rendererIndices */
        public List<Integer> u;
        /** mappedTrackInfo */
        public MappingTrackSelector.MappedTrackInfo w;

        /** onTrackSelection */
        public void d(String trackName) {
        }
    }

    /** TrackInfo */
    public static class TrackInfo {
        /** rendererIndex, groupIndex, trackIndex */
        public int a, b, c;
        /** trackName */
        public String d;
    }
}
