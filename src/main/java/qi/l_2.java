/*
 * Each encode makes a new ITFWriter and returns its BitMatrix, sharing no state across calls; a
 * WriterException reaches the caller.
 */
package qi;

import barcode.BarcodeEncoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.ITFWriter;

import java.util.Map;

/** zxing's ITFWriter under the short name the barcode encoder uses, handing each call on to it. */
public final class l_2 implements BarcodeEncoder {
    /**
     * A format other than ITF, or a negative size, makes zxing throw IllegalArgumentException.
     * Hints may be null.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        return new ITFWriter().encode(contents, format, width, height, hints);
    }
}
