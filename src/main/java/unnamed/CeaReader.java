/*
 * Static helper that copies one block of 3-byte caption constructs into every output track,
 * rewinding the source between tracks.
 */
package unnamed;

/**
 * Reads closed-caption data (cc_data of CEA-608/708) into caption tracks.
 */
public final class CeaReader {
    /**
     * One above Long.MIN_VALUE; a timeUs equal to it means no time is known.
     */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private CeaReader() {
    }

    /**
     * Reads a cc_data header: bit 0x40 of the first byte says whether to process the data, its low
     * five bits give the count of 3-byte constructs; em_data is skipped. Each output gets the
     * constructs as one key-frame sample at timeUs (no sample end when the time is unset).
     */
    public static void consumeCcData(long timeUs, ResourceSource source, OutputTrack[] outputs) {
        int firstByte = source.readUnsignedByte();
        if ((firstByte & 0x40) == 0) {
            // When the process flag is clear, the rest of the header is left unread.
            return;
        }
        int ccCount = firstByte & 0x1F;
        // Skips the em_data byte that follows the flags byte.
        source.skipBytes(1);
        // Example: a first byte of 0x45 has the flag set and a count of 5, giving 15 sample bytes.
        int sampleLength = ccCount * 3;
        int sampleStart = source.position;
        for (OutputTrack output : outputs) {
            // Each output consumes the bytes, so the position is reset to the block start before
            // every track.
            source.setPosition(sampleStart);
            output.sampleData(source, sampleLength);
            if (timeUs != TIME_UNSET) {
                // Flag 1 marks the sample as a key frame.
                output.sampleMetadata(timeUs, 1, sampleLength, 0);
            }
        }
    }
}
