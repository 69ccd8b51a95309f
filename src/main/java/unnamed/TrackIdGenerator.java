/*
 * Generates a sequence of track ids and keeps the latest one as text in formatId. Callers must
 * call nextId before reading any id, and checkInitialized enforces that order.
 */
package unnamed;

/**
 * Hands out track ids: firstTrackId, then steps of trackIdIncrement. The format id is the track
 * id as text.
 */
public final class TrackIdGenerator {
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId;
    public Object formatId;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        // Integer.MIN_VALUE marks that nextId has not run yet, and formatId stays empty until
        // then.
        this.trackId = Integer.MIN_VALUE;
        this.formatId = "";
    }

    public void nextId() {
        // The first call yields firstTrackId and later calls add the increment, so with 1 and 10
        // the ids run 1, 11, 21.
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        formatId = String.valueOf(trackId);
    }

    /** Throws until nextId has been called once. */
    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("nextId() must be called before retrieving ids.");
        }
    }
}
