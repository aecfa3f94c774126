// Stand-in for media2 1.1's ExoPlayerWrapper as the app's shrunk build named it (s_2); package-private in
// media2 1.0.1. Members read by the player/Player*Callable classes.
package androidx.media2.player;

import app.internal.adapters.PlayerEngine;

public class s_2 {
    /** mPlayer */
    public PlayerEngine g;
    /** mTrackSelector */
    public TrackSelector j;
    public Object r;
    public Object s;

    public int b() {
        return 0;
    }

    /** getState */
    public int c() {
        return 0;
    }

    /** getCurrentMediaItem */
    public Object e() {
        return null;
    }

    /** reset */
    public void i() {
    }

    public static class TrackSelector {
        /** getSelectedTrack */
        public int a(int trackType) {
            return -1;
        }
    }
}
