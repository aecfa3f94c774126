// Stand-in for media2 1.1's MediaPlayer2.EventCallback as the app's shrunk build named it (MediaPlayer2.b_2),
// whose g = onTracksChanged media2 1.0.1 lacks; a nested class cannot be added to the real MediaPlayer2.
package androidx.media2.player;

import java.util.List;

public abstract class MediaPlayer2$b_2 {
    /** onTracksChanged */
    public void g(d_2 player, List tracks) {
    }
}
