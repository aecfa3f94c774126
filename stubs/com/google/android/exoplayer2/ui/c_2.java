// Stand-in for ExoPlayer UI's SpannedToHtmlConverter as the app's shrunk build named it (c_2); only its
// SpanInfo (c_3) is used, by app/ui/TrackRankComparator and TrackScoreComparator.
package com.google.android.exoplayer2.ui;

public final class c_2 {
    /** SpanInfo */
    public static final class c_3 {
        /** start, end */
        public int a, b;
        /** openingTag, closingTag */
        public String c, d;
    }
}
