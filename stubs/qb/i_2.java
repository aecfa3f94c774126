// Stand-in for ExoPlayer's VideoFrameReleaseHelper internals (the served library keeps them private): the
// display's vsync duration (j) and vsync offset (k) in nanoseconds, and its display listener type.
package qb;

import android.view.Display;

public class i_2 {
    public long j;
    public long k;

    public static final class a_2 {
        private a_2() {
        }

        /** Told when the default display changes (null when it cannot be queried). */
        public interface a_3 {
            void d(Display display);
        }
    }
}
