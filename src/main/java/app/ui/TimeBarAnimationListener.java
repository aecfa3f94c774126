/*
 * Animates the scrubber size of an ExoPlayer DefaultTimeBar by writing each frame's value into its
 * scrubberScale field through reflection, then redrawing only the seek bounds.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class TimeBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DefaultTimeBar timeBar;

    public TimeBarAnimationListener(DefaultTimeBar defaultTimeBar) {
        this.timeBar = defaultTimeBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DefaultTimeBar bar = this.timeBar;
        try {
            // Each frame looks up both fields again, and a missing field or an access failure is
            // rethrown as IllegalStateException.
            field("scrubberScale").setFloat(bar, (Float) valueAnimator.getAnimatedValue());
            // Invalidating only the seekBounds rectangle limits the redraw to that rectangle.
            bar.invalidate((android.graphics.Rect) field("seekBounds").get(bar));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // The library keeps the scrubber scale and the seek bounds private.
    private static java.lang.reflect.Field field(String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = DefaultTimeBar.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
