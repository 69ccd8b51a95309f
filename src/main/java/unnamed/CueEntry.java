/*
 * Pairs a cue with the start and end times it shows between. All three fields are final.
 */
package unnamed;

/**
 * A subtitle cue with the span of time it shows.
 */
public final class CueEntry {
    public final TextCue cue;
    public final long startTime;
    public final long endTime;

    public CueEntry(TextCue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
