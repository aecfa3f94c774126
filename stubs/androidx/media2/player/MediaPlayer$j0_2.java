// Stand-in for media2 1.1's MediaPlayer.SessionPlayerCallbackNotifier as the app's shrunk build named it
// (MediaPlayer.j0_2); package-private in media2 1.0.1, and a nested class cannot be added to the real MediaPlayer.
package androidx.media2.player;

import androidx.media2.common.SessionPlayer;

public interface MediaPlayer$j0_2 {
    /** callCallback */
    void b(SessionPlayer.PlayerCallback callback);
}
