// Stand-in for an inner class of media2 1.1's MediaPlayer as the app's shrunk build named it (MediaPlayer$z);
// only its outer player is read.
package androidx.media2.player;

public class MediaPlayer$z {
    public MediaPlayer this$0;
}
