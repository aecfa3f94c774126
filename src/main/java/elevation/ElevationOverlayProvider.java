package elevation;

import android.content.Context;
import android.graphics.Color;

import app.ads.t90;

import wd.b_2;

/**
 * Blends the theme's elevation overlay color into the theme's surface color to simulate elevation.
 */
public class ElevationOverlayProvider {

  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int surfaceColor;
  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    overlayEnabled = re.b_2.b(context, b_2.elevationOverlayEnabled, false);
    overlayColor = t90.h(context, b_2.elevationOverlayColor, 0);
    surfaceColor = t90.h(context, b_2.colorSurface, 0);
    displayDensity = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Overlays the provided color with the overlay color if overlays are enabled and the color,
   * ignoring its alpha, is the theme surface color. The overlay gets stronger with the elevation;
   * the alpha of the provided color is kept.
   */
  public int compositeOverlay(int color, float elevation) {
    if (overlayEnabled && k0.a_2.h(color, 255) == surfaceColor) {
      float overlayAlphaFraction;
      // A zero or negative density or elevation gives no overlay, and the else branch never
      // divides by zero density.
      if (displayDensity <= 0 || elevation <= 0) {
        overlayAlphaFraction = 0;
      } else {
        float dpElevation = elevation / displayDensity;
        // For example, 8 dp gives (4.5 * ln 9 + 2) / 100 ≈ 0.119. The min caps the fraction at 1.
        float alphaPercent = (4.5f * (float) Math.log1p(dpElevation) + 2f) / 100f;
        overlayAlphaFraction = Math.min(alphaPercent, 1f);
      }
      int alpha = Color.alpha(color);
      // The original alpha is read before the blend and passed back in afterwards, so the blend
      // works on an opaque color and the caller's alpha is kept.
      color = k0.a_2.h(t90.k(k0.a_2.h(color, 255), overlayColor, overlayAlphaFraction), alpha);
    }

    return color;
  }
}
