/*
 * A Callable that calls i() on player.a for its side effect and always returns null.
 */
package player;

import androidx.media2.player.d_2;

import java.util.concurrent.Callable;

public class PlayerResetCallable implements Callable {
    public final d_2 player;
    
    public PlayerResetCallable(d_2 player) {
        this.player = player;
    }
    
    @Override
    public Object call() {
        this.player.a.i();
        return null;
    }
}
