// Stand-in for the ExoPlayer extractor that the merged extractor factory builds with flags 0 (which one
// cannot be told from this code). It recognises no input.
package ia;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;

import y9.h_2;

public final class f_2 implements h_2 {
    public final int flags;

    public f_2(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        return RESULT_END_OF_INPUT;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
