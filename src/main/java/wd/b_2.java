/*
 * Copies three Material theme attribute ids into constants for lookup in the current theme; the
 * private constructor stops the holder from being instantiated.
 */
package wd;

import com.google.android.material.R;

/** Material's theme attributes (R.attr) under the short name the elevation code uses. */
public final class b_2 {
    private b_2() {
    }

    public static final int elevationOverlayEnabled = R.attr.elevationOverlayEnabled;
    public static final int elevationOverlayColor = R.attr.elevationOverlayColor;
    public static final int colorSurface = R.attr.colorSurface;
}
