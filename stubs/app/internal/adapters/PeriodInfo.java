// Stand-in for ExoPlayer's MediaPeriodInfo (media2 flavour), package-private in media2 1.0.1, under the name
// app/internal/adapters/MediaPeriodHolder uses, with the fields it reads.
package app.internal.adapters;

import androidx.media2.exoplayer.external.source.MediaSource;

public class PeriodInfo {
    public MediaSource.MediaPeriodId id;
    public long startPositionUs;
    public long endPositionUs;
    public long durationUs;
}
