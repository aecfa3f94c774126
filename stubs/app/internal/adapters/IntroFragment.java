// Stand-in for media2-exoplayer's package-private ExoPlayerImplInternal as the merged lambda calls it (not reachable).
package app.internal.adapters;

import androidx.media2.exoplayer.external.ExoPlaybackException;

public interface IntroFragment {
    void deliverMessage(QueuedMessage message) throws ExoPlaybackException;
}
