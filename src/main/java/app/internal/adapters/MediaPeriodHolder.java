/*
 * Owns one media period of a playback queue together with its track-selection state. The
 * constructor creates the period from the media source and clips it when the info has a real end
 * position. selectTracks() computes a selection without storing it, and applyTrackSelection()
 * installs that result, lets the period rebuild its sample streams and returns the position the
 * period settled on. Holders are chained through next, and selections are enabled or disabled only
 * on the holder that has no successor. release() disables that holder's selections and hands the
 * underlying period back to its source.
 */
package app.internal.adapters;

import android.util.Log;

import androidx.media2.exoplayer.external.ExoPlaybackException;
import androidx.media2.exoplayer.external.RendererCapabilities;
import androidx.media2.exoplayer.external.source.TrackGroupArray;

import androidx.media2.exoplayer.external.util.Assertions;

public final class MediaPeriodHolder {

    public final androidx.media2.exoplayer.external.source.MediaPeriod mediaPeriod;
    public final Object uid;
    public final RendererCapabilities[] renderers;
    public final androidx.media2.exoplayer.external.trackselection.TrackSelector trackSelector;
    public final androidx.media2.exoplayer.external.source.MediaSource mediaSource;

    /**
     * This field can be replaced. getBufferedPositionUs() falls back to its start position and
     * duration, and release() reads its end position to decide which period to hand back.
     */
    public PeriodInfo info;
    /**
     * Stays false until set from outside. Until then the buffered position is the start position
     * and the period never counts as fully buffered.
     */
    public boolean prepared;
    /**
     * Recomputed by applyTrackSelection(). It is true when a stream exists for at least one
     * renderer whose track type is not 6.
     */
    public boolean hasEnabledTrack;
    public androidx.media2.exoplayer.external.trackselection.TrackSelectorResult trackSelectorResult;
    public long rendererPositionUs;
    public TrackGroupArray trackGroups;
    public MediaPeriodHolder next;

    public final androidx.media2.exoplayer.external.source.SampleStream[] sampleStreams;
    /**
     * One flag per renderer, refilled before each selection. A flag says whether that renderer's
     * selection is unchanged, and the array is passed to the period as the second argument of
     * selectTracks().
     */
    public final boolean[] streamsReset;

    public MediaPeriodHolder(
            RendererCapabilities[] renderers,
            long rendererPositionUs,
            androidx.media2.exoplayer.external.trackselection.TrackSelector trackSelector,
            androidx.media2.exoplayer.external.upstream.Allocator allocator,
            androidx.media2.exoplayer.external.source.MediaSource mediaSource,
            PeriodInfo info,
            androidx.media2.exoplayer.external.trackselection.TrackSelectorResult emptyTrackSelectorResult) {
        this.renderers = renderers;
        this.rendererPositionUs = rendererPositionUs;
        this.trackSelector = trackSelector;
        this.mediaSource = mediaSource;
        uid = info.id.periodUid;
        this.info = info;
        trackGroups = TrackGroupArray.EMPTY;
        trackSelectorResult = emptyTrackSelectorResult;
        sampleStreams = new androidx.media2.exoplayer.external.source.SampleStream[renderers.length];
        streamsReset = new boolean[renderers.length];
        long startPositionUs = info.startPositionUs;
        long endPositionUs = info.endPositionUs;

        // The period is requested at the info's start position. Long.MIN_VALUE and the value one
        // above it both mean no end, and release() repeats this same test to find the period to
        // return.
        androidx.media2.exoplayer.external.source.MediaPeriod period = mediaSource.createPeriod(info.id, allocator, startPositionUs);
        // Wrap the period in a clipping period when the end position is known.
        mediaPeriod = endPositionUs != -9223372036854775807L && endPositionUs != Long.MIN_VALUE
                ? new androidx.media2.exoplayer.external.source.ClippingMediaPeriod(period, true, 0L, endPositionUs)
                : period;
    }

    public long applyTrackSelection(
            androidx.media2.exoplayer.external.trackselection.TrackSelectorResult trackSelectorResult,
            long positionUs,
            boolean forceRecreateStreams,
            boolean[] streamResetFlags) {
        // Example: with forceRecreateStreams false, renderer 0 unchanged and renderer 1 changed,
        // the flags become true and false. With forceRecreateStreams true, every flag is false.
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean rendererWasEnabled = !forceRecreateStreams && trackSelectorResult.isEquivalent(this.trackSelectorResult, i);
            streamsReset[i] = rendererWasEnabled;
        }

        // Disable disabled renderers and determine the set of streams that should be reset.
        androidx.media2.exoplayer.external.source.SampleStream[] sampleStream = sampleStreams;
        for (int i = 0; i < renderers.length; i++) {
            // Renderers of kind 6 get no sample stream from the period.
            if (renderers[i].getTrackType() == 6) {
                sampleStream[i] = null;
            }
        }
        // Disabling runs while the old result is still stored, so the old selections are the ones
        // disabled. The new result is stored before enabling, so only its selections are enabled.
        disableRenderers();

        this.trackSelectorResult = trackSelectorResult;
        enableRenderers();

        androidx.media2.exoplayer.external.trackselection.TrackSelectionArray trackSelections = trackSelectorResult.selections;
        // The period reads the flags, may replace entries of sampleStreams and receives
        // streamResetFlags. The position it returns may differ from positionUs.
        long newPositionUs =
                mediaPeriod.selectTracks(trackSelections.getAll(), streamsReset, sampleStreams, streamResetFlags, positionUs);
        // Set the new stream states.

        sampleStream = sampleStreams;
        for (int i = 0; i < renderers.length; i++) {
            // A type-6 renderer that the new result enables gets an empty stream in place of the
            // null set earlier, so its slot is not left null.
            if (renderers[i].getTrackType() == 6 && this.trackSelectorResult.isRendererEnabled(i)) {
                sampleStream[i] = new androidx.media2.exoplayer.external.source.EmptySampleStream();
            }
        }

        hasEnabledTrack = false;
        // Each non-null stream must belong to an enabled renderer, and each null slot must have no
        // selection. Any other combination fails the assertion.
        for (int i = 0; i < sampleStreams.length; i++) {
            if (sampleStreams[i] != null) {
                Assertions.checkState(trackSelectorResult.isRendererEnabled(i));

                if (renderers[i].getTrackType() != 6) {
                    hasEnabledTrack = true;
                }
            } else {
                Assertions.checkState(trackSelections.get(i) == null);
            }
        }
        return newPositionUs;
    }

    public void release() {
        disableRenderers();
        final PeriodInfo info = this.info;
        final long durationUs = info.endPositionUs;
        final androidx.media2.exoplayer.external.source.MediaSource source = mediaSource;
        final androidx.media2.exoplayer.external.source.MediaPeriod period = mediaPeriod;
        try {
            // Uses the constructor's test, so only a clipped period is unwrapped and the source
            // gets back the period it created. A failure is logged rather than thrown.
            if (durationUs == -9223372036854775807L || durationUs == Long.MIN_VALUE) {
                source.releasePeriod(period);
            } else {
                source.releasePeriod(((androidx.media2.exoplayer.external.source.ClippingMediaPeriod) period).mediaPeriod);
            }
        } catch (RuntimeException e) {
            Log.e("MediaPeriodHolder", "Period release failed.", e);
        }
    }

    /**
     * Returns the position within the current window up to which the media period is buffered, in
     * microseconds.
     */
    public long getBufferedPositionUs() {
        if (!prepared) {
            return info.startPositionUs;
        } else {
            // Example: when prepared with no enabled track, the Long.MIN_VALUE here maps to
            // info.durationUs. When the period reports 5,000,000, that value is returned as is.
            long bufferedPositionUs = hasEnabledTrack ? mediaPeriod.getBufferedPositionUs() : Long.MIN_VALUE;
            return bufferedPositionUs == Long.MIN_VALUE ? info.durationUs : bufferedPositionUs;
        }
    }

    /**
     * Returns whether the period is fully buffered.
     */
    public boolean isFullyBuffered() {
        // A period that reports Long.MIN_VALUE counts as fully buffered. getBufferedPositionUs()
        // turns that same value into the duration.
        return prepared && (!hasEnabledTrack || mediaPeriod.getBufferedPositionUs() == Long.MIN_VALUE);
    }

    /**
     * Selects tracks for the period. The call to this method does not modify the internal state of
     * the period.
     *
     * @param playbackSpeed The current media playback speed.
     * @return The result of the selection.
     * @throws ExoPlaybackException If the selection failed.
     */
    public androidx.media2.exoplayer.external.trackselection.TrackSelectorResult selectTracks(float playbackSpeed, androidx.media2.exoplayer.external.Timeline capabilities) throws ExoPlaybackException {
        // Selection runs over the current trackGroups, which stay empty until set elsewhere. Each
        // non-null selection in the result is told the playback speed.
        androidx.media2.exoplayer.external.trackselection.TrackSelectorResult selectorOutput =
                trackSelector.selectTracks(renderers, trackGroups, this.info.id, capabilities);
        for (androidx.media2.exoplayer.external.trackselection.TrackSelection trackSelection : selectorOutput.selections.getAll()) {
            if (trackSelection != null) {
                trackSelection.onPlaybackSpeed(playbackSpeed);
            }
        }
        return selectorOutput;
    }

    public final void enableRenderers() {
        // Returns at once on any holder that has a next holder, and disableRenderers() does the
        // same. Only selections that are enabled in the result and non-null are touched.
        if (!isLast()) {
            return;
        }
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean rendererEnabled = trackSelectorResult.isRendererEnabled(i);
            androidx.media2.exoplayer.external.trackselection.TrackSelection trackSelection = trackSelectorResult.selections.get(i);
            if (rendererEnabled && trackSelection != null) {
                trackSelection.enable();
            }
        }
    }

    public final void disableRenderers() {
        if (!isLast()) {
            return;
        }
        for (int i = 0; i < trackSelectorResult.length; i++) {
            boolean rendererEnabled = trackSelectorResult.isRendererEnabled(i);
            androidx.media2.exoplayer.external.trackselection.TrackSelection trackSelection = trackSelectorResult.selections.get(i);
            if (rendererEnabled && trackSelection != null) {
                trackSelection.disable();
            }
        }
    }

    public final boolean isLast() {
        return next == null;
    }
}
