// Stand-in for the codec score function of the ExoPlayer copy inside Play-services ads (not served).
package app.ads;

public interface CodecScorer {
    int tryMatch(Object entry);
}
