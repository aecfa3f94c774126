// Stand-in for ExoPlayer's CeaDecoder and its output buffer (the served library keeps both, and their
// fields, private): the queue of free output buffers (b), and each buffer's flags (s) and subtitle (u).
package db;

import java.util.ArrayDeque;

public abstract class c_2 {
    public final ArrayDeque<c_3> b = new ArrayDeque<>();

    public static final class c_3 extends v9.f_2 {
        public int s;
        public Object u;

        /**
         * Empty here; ExoPlayer's release returns the buffer to its decoder's free queue.
         */
        @Override
        public void release() {
        }
    }
}
