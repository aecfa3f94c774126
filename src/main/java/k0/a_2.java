/*
 * Returns color with its alpha byte replaced by alpha, which ColorUtils requires to lie in 0 to
 * 255.
 */
package k0;

import androidx.core.graphics.ColorUtils;

/** AndroidX ColorUtils under the short name the elevation code uses: h = setAlphaComponent. */
public final class a_2 {
    private a_2() {
    }

    public static int h(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
