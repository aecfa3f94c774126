/*
 * Repeats the app's R.string id as a constant so the reader can take it from this class.
 */
package app.ui;

import com.zalrirel.facie.R;

/** The ExoPlayer UI string DialogActionClickListener reads. */
public final class PlayerStrings {
    public static final int exo_track_selection_auto = R.string.exo_track_selection_auto;
}
