// Stand-in for a media2 1.1 player internal as the app's shrunk build named it (u_2); player/AdLoaderListener
// only takes it as a constructor argument.
package androidx.media2.player;

public class u_2 {
}
