/*
 * A Callable returning the engine's current position after the same state assertion and thread
 * check as the duration read.
 */
package player;

import androidx.media2.player.d_2;
import androidx.media2.player.s_2;

import androidx.media2.exoplayer.external.util.Assertions;

import java.util.concurrent.Callable;

import app.internal.adapters.PlayerEngine;

public class PlayerPositionCallable implements Callable {
    public final d_2 player;
    
    public PlayerPositionCallable(d_2 player) {
        this.player = player;
    }
    
    @Override
    public Object call() {
        
        s_2 impl = this.player.a;
        Assertions.checkState(impl.c() != 1001);
        PlayerEngine toExo = impl.g;
        toExo.verifyThread();
        long ms = toExo.core.getCurrentPosition();
        
        // The sentinel -9223372036854775807 is returned as -1, so callers only ever see one
        // unknown value.
        return ms != -9223372036854775807L ? ms : -1L;
    }
}
