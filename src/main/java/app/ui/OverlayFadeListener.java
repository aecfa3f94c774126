/*
 * Sets one shared alpha on the overlay view, controls group and bottom group of a
 * FadeOverlayController each time its animator produces a frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class OverlayFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeOverlayController overlay;

    public OverlayFadeListener(FadeOverlayController fadeOverlayController) {
        this.overlay = fadeOverlayController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FadeOverlayController fadeOverlayController = this.overlay;
        // The animated value must be a Float or the cast throws ClassCastException. Views whose
        // fields are null are skipped, so absent parts do not stop the fade.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = fadeOverlayController.overlayView;
        if (view != null) {
            view.setAlpha(floatValue);
        }
        ViewGroup controlsGroup = fadeOverlayController.controlsGroup;
        if (controlsGroup != null) {
            controlsGroup.setAlpha(floatValue);
        }
        ViewGroup bottomGroup = fadeOverlayController.bottomGroup;
        if (bottomGroup != null) {
            bottomGroup.setAlpha(floatValue);
        }
    }
}
