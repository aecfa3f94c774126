package app.ads;

import androidx.media2.exoplayer.external.util.Assertions;

/** ExoPlayer's state assertion (media2 flavour) under the name player/* and MediaPeriodHolder call it by. */
public final class Checks {
    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
