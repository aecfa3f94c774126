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
        // Stored as a boxed Float, so a non-Float animated value throws ClassCastException. The
        // redraw covers only the region passed to invalidate.
        bar.a0 = (Float) valueAnimator.getAnimatedValue();
        bar.invalidate(bar.s);
    }
}
