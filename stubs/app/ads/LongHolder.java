// ExoPlayer's FlacFrameReader.SampleNumberHolder under the name R8 gave it (stand-in).
package app.ads;

public class LongHolder {
    public long value;
}
