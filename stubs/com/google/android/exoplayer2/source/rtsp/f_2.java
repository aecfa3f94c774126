// Stand-in for an ExoPlayer RTSP type (exoplayer-rtsp is not served here); the merged callback class only
// takes it as a constructor argument.
package com.google.android.exoplayer2.source.rtsp;

public final class f_2 {
    private f_2() {
    }

    public static class d_2 {
    }
}
