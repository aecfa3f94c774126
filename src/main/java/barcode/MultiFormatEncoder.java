/*
 * Chooses a writer for the requested barcode format and delegates encoding to it. Dispatch is on
 * the format's ordinal, and each supported ordinal constructs a new writer, some with a
 * constructor argument. Every writer implements the same BarcodeEncoder contract, so contents,
 * format, size and hints pass through unchanged.
 */
package barcode;

import app.ads.d22;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import d3.y_2;

import java.util.Map;

import qi.d_2;
import qi.f_2;
import qi.h_2;
import qi.j_2;
import qi.k_2;
import qi.l_2;
import qi.p_2;

/**
 * This is a factory class which finds the appropriate encoder for the BarcodeFormat
 * requested and encodes the barcode with the supplied contents.
 */
public final class MultiFormatEncoder implements BarcodeEncoder {

  @Override
  public BitMatrix encode(String contents,
                           BarcodeFormat format,
                           int width,
                           int height,
                           Map<EncodeHintType,?> hints) throws WriterException {

    BarcodeEncoder writer;
    // Because dispatch uses ordinal(), the mapping follows the enum's declaration order. A null
    // format throws here.
    switch (format.ordinal()) {
      case 0:
        writer = new t7.c_2(1);
        break;
      case 1:
        writer = new qi.b_2();
        break;
      case 2:
        writer = new f_2();
        break;
      case 3:
        writer = new h_2();
        break;
      case 4:
        writer = new d_2();
        break;
      case 5:
        writer = new fp.d_2(7);
        break;
      case 6:
        writer = new k_2();
        break;
      case 7:
        writer = new j_2();
        break;
      case 8:
        writer = new l_2();
        break;
      case 10:
        writer = new d22(2);
        break;
      case 11:
        writer = new y_2(3);
        break;
      case 14:
        writer = new k1.j_2(11);
        break;
      case 15:
        writer = new p_2();
        break;
      // Ordinals 9, 12 and 13, and any ordinal not listed, have no writer and fail with the format
      // in the message.
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // No state is kept between calls. Each encode builds its own writer and hands every argument
    // on to it.
    return writer.encode(contents, format, width, height, hints);
  }
}
