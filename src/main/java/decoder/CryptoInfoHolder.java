/*
 * Bundles a MediaCodec.CryptoInfo with a per-sample key and clear/encrypted byte-count arrays.
 * From API 24 it also holds a pattern wrapper built around the same CryptoInfo instance, so both
 * describe one object.
 */
package decoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;

import util.PlatformVersion;

/** <code>
android.media.MediaCodec.CryptoInfo</code> with additional data for pattern encryption. */
public final class CryptoInfoHolder {
  
    public final MediaCodec.CryptoInfo cryptoInfo;

  
    public final PatternCryptoInfo patternHolder;

  
    public byte[] key;

  
    public int[] numBytesOfClearData;

  
    public int[] numBytesOfEncryptedData;

  public CryptoInfoHolder() {
    cryptoInfo = new MediaCodec.CryptoInfo();
    // Below API 24 patternHolder is null, so callers must null-check it before touching the
    // Pattern class.
    patternHolder = PlatformVersion.SDK_INT >= 24 ? new PatternCryptoInfo(cryptoInfo) : null;
  }

  /** Wrapper around <code>android.media.MediaCodec.CryptoInfo.Pattern</code>. */
  @TargetApi(24)
  public static final class PatternCryptoInfo {

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    private PatternCryptoInfo(MediaCodec.CryptoInfo cryptoInfo) {
      this.cryptoInfo = cryptoInfo;
      pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
  }
}
