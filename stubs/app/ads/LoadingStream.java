// Stand-in for ExoPlayer's SequenceableLoader as the copy merged into TaggedAdapter calls it (not served under this name).
package app.ads;

public interface LoadingStream {
    long minPosition();

    boolean seekToUs(long timeUs);
}
