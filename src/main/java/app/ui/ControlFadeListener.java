/*
 * Fades three views of a FadeOverlayController together. On each animation frame it copies the
 * animator's current value into the alpha of the overlay view, the controls group and the bottom
 * group.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ControlFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeOverlayController controls;

    public ControlFadeListener(FadeOverlayController fadeOverlayController) {
        this.controls = fadeOverlayController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FadeOverlayController fadeOverlayController = this.controls;
        // The cast assumes the animator yields Float values, and any other type throws
        // ClassCastException. Each view is set only when its field is non-null.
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
