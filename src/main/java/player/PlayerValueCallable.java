/*
 * A Callable that reads the r field of player.a each time it runs and returns it unchanged.
 */
package player;

import androidx.media2.player.d_2;

import java.util.concurrent.Callable;

public class PlayerValueCallable implements Callable {
    public final d_2 player;
    
    public PlayerValueCallable(d_2 player) {
        this.player = player;
    }
    
    @Override
    public Object call() {
        return this.player.a.r;
    }
}
