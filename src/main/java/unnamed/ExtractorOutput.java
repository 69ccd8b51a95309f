/*
 * Sink an Extractor reports into: one output per track id and type, an end-of-tracks signal, and a
 * SeekMap.
 */
package unnamed;

/**
 * Receives the tracks and the seek map an extractor finds.
 */
public interface ExtractorOutput {
    /** Returns the output for the track with this id, creating it on first use. */
    OutputTrack track(int id, int type);

    /** Called once all tracks are known. */
    void endTracks();

    /**
     * Receives the map used to seek within the stream.
     */
    void seekMap(SeekMap seekMap);
}
