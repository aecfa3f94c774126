// ExoPlayer's Util under the name R8 gave it: the platform version and the CRC-8 table (poly 0x07) that Util keeps private.
package app.ads;

import com.google.android.exoplayer2.util.Util;

public final class MediaUtil {
    public static final int platformVersion = Util.SDK_INT;
    public static final int[] crc8Table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            crc8Table[i] = crc;
        }
    }

    private MediaUtil() {
    }
}
