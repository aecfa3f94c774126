/*
 * Each encode builds a new EAN8Writer and returns its BitMatrix, so nothing carries between calls;
 * a WriterException passes through.
 */
package qi;

import barcode.BarcodeEncoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN8Writer;

import java.util.Map;

/** zxing's EAN8Writer under the short name the barcode encoder uses, handing each call on to it. */
public final class k_2 implements BarcodeEncoder {
    /**
     * zxing throws IllegalArgumentException for any format but EAN_8, or for a negative width or
     * height. Hints may be null.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        return new EAN8Writer().encode(contents, format, width, height, hints);
    }
}
