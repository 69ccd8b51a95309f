/*
 * Sink for one track's data. A format is set, each sample's bytes are appended through sampleData,
 * and sampleMetadata closes the sample, placing it relative to the bytes appended so far. For
 * example, after 100 bytes, size 40 and offset 10 cover bytes 50 to 89.
 */
package unnamed;

/**
 * Receives one track's format and samples.
 */
public interface OutputTrack {
    void setFormat(TrackFormat format);

    /** Appends length bytes read from data to the current sample. */
    void sampleData(ResourceSource data, int length);

    /**
     * Ends a sample. Its size bytes end offset bytes before the last byte appended; flags 1 marks
     * a key frame.
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
