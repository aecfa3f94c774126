// Stand-in for an inner class of media2 1.1's MediaPlayer as the app's shrunk build named it (MediaPlayer.e0_2);
// only its outer player is read.
package androidx.media2.player;

public class MediaPlayer$e0_2 {
    public MediaPlayer this$0;
}
