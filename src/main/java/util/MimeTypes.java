/*
 * Three static forwards with no state: each passes its string to the matching ExoPlayer MimeTypes
 * method and returns that result unchanged, so null or unknown input behaves exactly as it does
 * there.
 */
package util;

/** ExoPlayer's MimeTypes under the names app/ui/TrackLabelFormatter calls. */
public final class MimeTypes {
    /** getTrackType */
    public static int i(String mimeType) {
        return com.google.android.exoplayer2.util.MimeTypes.getTrackType(mimeType);
    }

    /** getVideoMediaMimeType */
    public static String j(String codecs) {
        return com.google.android.exoplayer2.util.MimeTypes.getVideoMediaMimeType(codecs);
    }

    /** getAudioMediaMimeType */
    public static String b(String codecs) {
        return com.google.android.exoplayer2.util.MimeTypes.getAudioMediaMimeType(codecs);
    }
}
