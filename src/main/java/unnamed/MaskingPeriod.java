/*
 * Stands in for a playback period before the real one exists. A caller may call prepare first; the
 * wrapper keeps the callback and prepares the inner period only once createPeriod has built it
 * from mediaSource. mediaSource must be assigned before createPeriod or releasePeriod. A pending
 * seek replaces the start position when the inner period is prepared, and it is used once by
 * selectTracks. Most calls are forwarded to the inner period and need it to exist;
 * continueLoading, isLoading and maybeThrowPrepareError also handle its absence.
 */
package unnamed;

public final class MaskingPeriod implements PlaybackPeriod, PeriodCallback {
    public final PeriodId id;

    public final QrDetector allocator;
    public final long startPositionUs;

    public PlaybackPeriod mediaPeriod;
    public PeriodCallback callback;
    /**
     * The value set in the constructor marks "no pending seek"; every read compares against it and
     * then falls back to startPositionUs.
     */
    public long pendingSeekUs;
    public PeriodSource mediaSource;

    public MaskingPeriod(PeriodId id, QrDetector allocator, long startPositionUs) {
        this.id = id;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final long seekToUs(long positionUs) {
        // Forwarding methods like this one need mediaPeriod to be set; they throw
        // NullPointerException before createPeriod.
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = TimeUtil.sdkInt;
        return period.seekToUs(positionUs);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = TimeUtil.sdkInt;
        period.discardBuffer(positionUs);
    }

    @Override
    public final boolean continueLoading(long positionUs) {
        LoadablePeriod loader = this.mediaPeriod;
        // Before the inner period exists this reports false instead of throwing.
        return loader != null && loader.continueLoading(positionUs);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        LoadablePeriod loader = this.mediaPeriod;
        int sdkInt = TimeUtil.sdkInt;
        loader.reevaluateBuffer(positionUs);
    }

    @Override
    public final boolean isLoading() {
        LoadablePeriod loader = this.mediaPeriod;
        return loader != null && loader.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(LoadablePeriod loader) {
        PlaybackPeriod period = (PlaybackPeriod) loader;
        LoadCallback loadCallback = this.callback;
        int sdkInt = TimeUtil.sdkInt;
        // The wrapper, not the inner period, is passed on, so the outer callback only ever sees
        // this object.
        loadCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings) {
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = TimeUtil.sdkInt;
        return period.getAdjustedSeekPositionUs(positionUs, seekSettings);
    }

    @Override
    public final void onPrepared(PlaybackPeriod period) {
        PeriodCallback periodCallback = this.callback;
        int sdkInt = TimeUtil.sdkInt;
        // As with loading requests, the outer callback is told about this wrapper.
        periodCallback.onPrepared(this);
    }

    public final void createPeriod(PeriodId periodId) {
        // The pending seek wins over the start position: pending 5000000 with start 0 creates and
        // prepares the period at 5000000.
        long positionUs = this.pendingSeekUs;
        if (positionUs == -9223372036854775807L) {
            positionUs = this.startPositionUs;
        }
        PeriodSource source = this.mediaSource;
        // getClass() throws NullPointerException if mediaSource has not been set.
        source.getClass();
        PlaybackPeriod period = source.createPeriod(periodId, this.allocator, positionUs);
        this.mediaPeriod = period;
        // The inner period is prepared here only if prepare was already called on the wrapper;
        // otherwise prepare does it later.
        if (this.callback != null) {
            period.prepare(this, positionUs);
        }
    }

    public final void releasePeriod() {
        // Nothing is released if createPeriod never ran.
        if (this.mediaPeriod != null) {
            PeriodSource source = this.mediaSource;
            source.getClass();
            source.releasePeriod(this.mediaPeriod);
        }
    }

    @Override
    public final long selectTracks(TrackSelector[] selections, boolean[] mayRetainStreamFlags, SampleStreamHandle[] streams, boolean[] streamResetFlags, long positionUs) {
        long seekPositionUs = this.pendingSeekUs;
        // The pending seek applies only when the caller asks for the start position, and is then
        // cleared. With start 0 and pending 5000000, a call at 0 uses 5000000 and clears it; a
        // call at 2000000 uses 2000000 and keeps it.
        if (seekPositionUs == -9223372036854775807L || positionUs != this.startPositionUs) {
            seekPositionUs = positionUs;
        } else {
            this.pendingSeekUs = -9223372036854775807L;
        }
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = TimeUtil.sdkInt;
        return period.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, seekPositionUs);
    }

    @Override
    public final long getBufferedPositionUs() {
        LoadablePeriod loader = this.mediaPeriod;
        int sdkInt = TimeUtil.sdkInt;
        return loader.getBufferedPositionUs();
    }

    @Override
    public final long readDiscontinuity() {
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = TimeUtil.sdkInt;
        return period.readDiscontinuity();
    }

    @Override
    public final void prepare(PeriodCallback periodCallback, long positionUs) {
        // The callback is kept even with no inner period yet, so a later createPeriod knows to
        // prepare it.
        this.callback = periodCallback;
        PlaybackPeriod period = this.mediaPeriod;
        if (period != null) {
            // The same start position rule as createPeriod applies.
            long preparePositionUs = this.pendingSeekUs;
            if (preparePositionUs == -9223372036854775807L) {
                preparePositionUs = this.startPositionUs;
            }
            period.prepare(this, preparePositionUs);
        }
    }

    @Override
    public final TrackGroups getTrackGroups() {
        PlaybackPeriod period = this.mediaPeriod;
        int sdkInt = TimeUtil.sdkInt;
        return period.getTrackGroups();
    }

    @Override
    public final long getNextLoadPositionUs() {
        LoadablePeriod loader = this.mediaPeriod;
        int sdkInt = TimeUtil.sdkInt;
        return loader.getNextLoadPositionUs();
    }

    @Override
    public final void maybeThrowPrepareError() {
        PlaybackPeriod period = this.mediaPeriod;
        // Errors come from the inner period once it exists, otherwise from the source, and nothing
        // is checked if neither is set.
        if (period != null) {
            period.maybeThrowPrepareError();
        } else {
            PeriodSource source = this.mediaSource;
            if (source != null) {
                source.maybeThrowSourceInfoRefreshError();
            }
        }
    }
}
