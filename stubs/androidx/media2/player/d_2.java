// Stand-in for media2 1.1's ExoPlayerMediaPlayer2Impl as the app's shrunk build named it (d_2); media2
// 1.0.1 keeps its player field and event notifier package-private. Members used by player/*.
package androidx.media2.player;

public class d_2 {
    /** mPlayer */
    public s_2 a;

    /** Mp2EventNotifier */
    public interface j_2 {
        void a(MediaPlayer2$b_2 callback);
    }
}
