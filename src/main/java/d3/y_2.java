/*
 * Adapts the barcode encoder interface to QR code output by handing each encode call to a new
 * zxing writer.
 */
package d3;

import barcode.BarcodeEncoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/** zxing's QRCodeWriter under the short name the barcode encoder uses, handing each call on to it. */
public final class y_2 implements BarcodeEncoder {

    /** The argument is the merged-class kind the encoder passes; only the writer role is used here. */
    public y_2(int kind) {
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        // A fresh writer per call keeps no state between encodes; zxing throws
        // IllegalArgumentException for empty contents or a format other than QR_CODE.
        return new QRCodeWriter().encode(contents, format, width, height, hints);
    }
}
