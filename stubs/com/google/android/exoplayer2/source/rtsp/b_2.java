// Stand-in for an ExoPlayer RTSP listener type (exoplayer-rtsp is not served here); the merged callback
// class names it but calls none of its members.
package com.google.android.exoplayer2.source.rtsp;

public final class b_2 {
    private b_2() {
    }

    public interface a_2 {
    }
}
