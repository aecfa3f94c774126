/*
 * Passes each frame's Float value from a ValueAnimator to FadeOverlayController.updateOffset, so
 * an animation drives the controller's offset.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FadeOverlayController target;

    public OffsetUpdateListener(FadeOverlayController fadeOverlayController) {
        this.target = fadeOverlayController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.target.updateOffset(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
