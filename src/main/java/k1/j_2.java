/*
 * Every encode builds a fresh UPCAWriter and returns its BitMatrix, so no writer state carries
 * between calls. A WriterException from zxing reaches the caller unchanged.
 */
package k1;

import barcode.BarcodeEncoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.UPCAWriter;

import java.util.Map;

/** zxing's UPCAWriter under the short name the barcode encoder uses, handing each call on to it. */
public final class j_2 implements BarcodeEncoder {

    /** The argument is the merged-class kind the encoder passes; only the writer role is used here. */
    public j_2(int kind) {
    }

    /**
     * The format must be UPC_A, or zxing throws IllegalArgumentException. Hints may be null.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        return new UPCAWriter().encode(contents, format, width, height, hints);
    }
}
