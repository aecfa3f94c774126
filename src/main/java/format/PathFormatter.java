/*
 * Static helpers with no state; the private constructor keeps the class from being instantiated.
 */
package format;

import android.net.Uri;

import java.util.Map;

import y9.h_2;
import y9.l_2;

/** Compiler-outlined helpers shared by the event-store config and the extractor factory. */
public final class PathFormatter {
    private PathFormatter() {
    }

    /** Appends the value and then the suffix, and returns the whole text. */
    public static String appendWithSuffix(StringBuilder builder, int value, String suffix) {
        // The builder is changed in place, so the caller's builder keeps the appended text; a
        // builder holding ab, with value 3 and suffix .txt, returns ab3.txt.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** ExtractorsFactory's default for a uri and headers: the factory's extractors, whatever the uri. */
    public static h_2[] createExtractors(l_2 factory, Uri uri, Map map) {
        return factory.b();
    }
}
