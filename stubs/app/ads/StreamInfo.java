// ExoPlayer's FlacStreamMetadata fields under the names R8 gave them (stand-in: the FLAC reader copy only reads them).
package app.ads;

public class StreamInfo {
    public int channels;
    public int sampleSizeCode;
    public int maxBlockSize;
    public int sampleRate;
    public int sampleRateCode;
}
