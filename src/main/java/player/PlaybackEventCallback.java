/*
 * Delivers a stored track list to a MediaPlayer2 callback through its g method. The player
 * reference is checked first, so a null player fails with a NullPointerException before the
 * callback runs.
 */
package player;

import androidx.media2.player.MediaPlayer2$b_2;
import androidx.media2.player.d_2;

import java.util.List;
import java.util.Objects;

public final class PlaybackEventCallback implements d_2.j_2 {
    public final d_2 player;
    public final List tracks;
    
    public PlaybackEventCallback(d_2 player, List tracks) {
        this.player = player;
        this.tracks = tracks;
    }
    
    @Override
    public final void a(MediaPlayer2$b_2 callback) {
        Objects.requireNonNull(this.player);
        callback.g(this.player, this.tracks);
    }
}
