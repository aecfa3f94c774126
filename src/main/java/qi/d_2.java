/*
 * Each encode makes a fresh Code128Writer and returns its BitMatrix, sharing no state between
 * calls; a WriterException passes through.
 */
package qi;

import barcode.BarcodeEncoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.Map;

/** zxing's Code128Writer under the short name the barcode encoder uses, handing each call on to it. */
public final class d_2 implements BarcodeEncoder {
    /**
     * zxing throws IllegalArgumentException for any format but CODE_128, or for a negative width
     * or height. Hints may be null.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        return new Code128Writer().encode(contents, format, width, height, hints);
    }
}
