/*
 * A Callable that looks up a track by passing its fixed trackIndex to a on player.a.j. The index
 * is captured at construction.
 */
package player;

import androidx.media2.player.d_2;

import java.util.concurrent.Callable;

public class PlayerTrackInfoCallable implements Callable {
    public final d_2 player;
    public final int trackIndex;
    
    public PlayerTrackInfoCallable(d_2 player, int trackIndex) {
        this.player = player;
        this.trackIndex = trackIndex;
    }
    
    @Override
    public Object call() {
        return this.player.a.j.a(this.trackIndex);
    }
}
