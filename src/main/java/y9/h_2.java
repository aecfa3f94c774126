package y9;

import com.google.android.exoplayer2.extractor.Extractor;

/** ExoPlayer's Extractor under the short name the extractor factory uses. */
public interface h_2 extends Extractor {
}
