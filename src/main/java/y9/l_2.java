/*
 * An extractor factory implements only b and d, which return h_2 arrays. The two default
 * createExtractors methods return those arrays as Extractor[], which works because every h_2 is an
 * Extractor, and pass the uri and response headers on unchanged.
 */
package y9;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/**
 * ExoPlayer's ExtractorsFactory under the short name the extractor factory uses, with its short
 * method names handed on to the real ones: b = createExtractors(), d = createExtractors(uri, headers).
 */
public interface l_2 extends ExtractorsFactory {
    h_2[] b();

    h_2[] d(Uri uri, Map map);

    @Override
    default Extractor[] createExtractors() {
        return b();
    }

    @Override
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return d(uri, responseHeaders);
    }
}
