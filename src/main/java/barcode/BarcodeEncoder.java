/*
 * Contract shared by barcode writers: turn the contents into a bit matrix of the given format,
 * size and hints, or throw WriterException.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface BarcodeEncoder {
  BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                    Map<EncodeHintType,?> hints) throws WriterException ;
}
