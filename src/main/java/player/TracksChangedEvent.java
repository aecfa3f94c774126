/*
 * A deferred notification that, when run against a listener, reports a track-info change with the
 * owning player and the captured track list. Both are fixed at construction, and the list
 * reference is stored as given.
 */
package player;

import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer$e0_2;
import androidx.media2.player.MediaPlayer$j0_2;

import java.util.List;

public final class TracksChangedEvent implements MediaPlayer$j0_2 {
    public final MediaPlayer$e0_2 owner;
    public final List tracks;
    
    public TracksChangedEvent(MediaPlayer$e0_2 owner, List tracks) {
        this.owner = owner;
        this.tracks = tracks;
    }
    
    @Override
    public final void b(SessionPlayer.PlayerCallback listener) {
        MediaPlayer$e0_2 owner = this.owner;
        List tracks = this.tracks;
        listener.onTrackInfoChanged(owner.this$0, tracks);
    }
}
