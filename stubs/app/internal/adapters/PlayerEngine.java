// Stand-in for the SimpleExoPlayer that media2 1.1's ExoPlayerWrapper holds, under the name the
// player/Player*Callable classes use, with the members they read.
package app.internal.adapters;

import androidx.media2.exoplayer.external.Player;

public class PlayerEngine {
    /** the wrapped player */
    public Player core;
    public long bufferedPosition;

    /** verifyApplicationThread */
    public void verifyThread() {
    }
}
