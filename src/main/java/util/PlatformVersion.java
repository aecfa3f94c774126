/*
 * Copies ExoPlayer's API level once, when this class is initialised; it never changes afterwards.
 */
package util;

import com.google.android.exoplayer2.util.Util;

/** ExoPlayer's {@link Util#SDK_INT} under the name decoder/CryptoInfoHolder reads it by. */
public final class PlatformVersion {
    public static final int SDK_INT = Util.SDK_INT;
}
