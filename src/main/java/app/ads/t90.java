/*
 * Both methods forward straight to MaterialColors. h returns defaultValue when the theme does not
 * resolve the attribute, and k draws overlayColor over backgroundColor at an alpha fraction
 * between 0 and 1.
 */
package app.ads;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/**
 * Material's MaterialColors under the short name the elevation code uses: h = getColor(context,
 * attribute, default), k = layer(background, overlay, overlay alpha).
 */
public final class t90 {
    private t90() {
    }

    public static int h(Context context, int colorAttributeResId, int defaultValue) {
        return MaterialColors.getColor(context, colorAttributeResId, defaultValue);
    }

    public static int k(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
