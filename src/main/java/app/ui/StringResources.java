/*
 * Re-exports app string resource ids one to one, each constant equal to the R.string entry of the
 * same name; removing a string from the app's resources breaks the build here, not at runtime. The
 * labels cover video resolution, audio channel layouts from mono to 7.1, bitrate, track roles and
 * an unknown fallback, plus the list-item string.
 */
package app.ui;

import com.zalrirel.facie.R;

/** The ExoPlayer UI strings TrackLabelFormatter reads. */
public final class StringResources {
    public static final int exo_track_resolution = R.string.exo_track_resolution;
    public static final int exo_track_mono = R.string.exo_track_mono;
    public static final int exo_track_stereo = R.string.exo_track_stereo;
    public static final int exo_track_surround = R.string.exo_track_surround;
    public static final int exo_track_surround_5_point_1 = R.string.exo_track_surround_5_point_1;
    public static final int exo_track_surround_7_point_1 = R.string.exo_track_surround_7_point_1;
    public static final int exo_track_unknown = R.string.exo_track_unknown;
    public static final int exo_track_bitrate = R.string.exo_track_bitrate;
    public static final int exo_track_role_alternate = R.string.exo_track_role_alternate;
    public static final int exo_track_role_supplementary = R.string.exo_track_role_supplementary;
    public static final int exo_track_role_commentary = R.string.exo_track_role_commentary;
    public static final int exo_track_role_closed_captions = R.string.exo_track_role_closed_captions;
    public static final int exo_item_list = R.string.exo_item_list;
}
