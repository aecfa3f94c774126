// Stand-in for the codec lookup of the ExoPlayer copy inside Play-services ads (not served).
package app.ads;

import java.util.regex.Pattern;

public final class CodecLookup {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private CodecLookup() {
    }
}
