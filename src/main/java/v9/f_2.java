/*
 * An owner implements only a; the default releaseOutputBuffer hands it each buffer given back,
 * already typed as f_2, so no cast is needed.
 */
package v9;

import com.google.android.exoplayer2.decoder.OutputBuffer;

/** ExoPlayer's OutputBuffer under the short name the merged callback uses. */
public abstract class f_2 extends OutputBuffer {

    /** OutputBuffer.Owner: a = releaseOutputBuffer. */
    public interface a_2 extends OutputBuffer.Owner<f_2> {
        void a(f_2 buffer);

        @Override
        default void releaseOutputBuffer(f_2 buffer) {
            a(buffer);
        }
    }
}
