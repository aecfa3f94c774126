/*
 * Both members pass straight through to ExoPlayer's Util and add no state or logic of their own.
 */
package util;

import com.google.android.exoplayer2.util.Util;

/** ExoPlayer's {@link Util} under the name app/ui calls it by. */
public final class Util2 {
    public static final int SDK_INT = Util.SDK_INT;

    public static boolean areEqual(Object o1, Object o2) {
        return Util.areEqual(o1, o2);
    }
}
