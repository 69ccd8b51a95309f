/*
 * Maps playback time to byte offset and back using a fixed bitrate, dividing by 8,000,000, which
 * is 8 bits per byte times a million microseconds per second. The constructor derives dataSize and
 * durationUs once from the input length. getPosition and isSeekable then branch on whether that
 * length is known; -1 means unknown.
 */
package unnamed;

/**
 * A seek map for a constant bitrate stream of equal-sized frames: the position of a time is
 * found by proportion, rounded down to a frame start.
 */
public final class ConstantBitrateSeekMap implements SeekMap {
    public final long inputLength;
    public final long firstFrameBytePosition;
    public final int bitrate;
    public final int frameSize;
    public final boolean allowSeeksIfLengthUnknown;
    public final long dataSize;
    public final long durationUs;

    public ConstantBitrateSeekMap(long inputLength, long firstFrameBytePosition, int bitrate,
                                  int frameSize, boolean allowSeeksIfLengthUnknown) {
        this.inputLength = inputLength;
        this.firstFrameBytePosition = firstFrameBytePosition;
        this.bitrate = bitrate;
        this.frameSize = frameSize;
        this.allowSeeksIfLengthUnknown = allowSeeksIfLengthUnknown;
        if (inputLength == -1L) {
            dataSize = -1L;
            // With an unknown length the duration is left at this fixed value instead of a
            // computed one.
            durationUs = -9223372036854775807L;
        } else {
            dataSize = inputLength - firstFrameBytePosition;
            durationUs = getTimeUsAtPosition(inputLength);
        }
    }

    @Override
    public boolean isSeekable() {
        return dataSize != -1L || allowSeeksIfLengthUnknown;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getPosition(long timeUs) {
        if (dataSize == -1L && !allowSeeksIfLengthUnknown) {
            return firstFrameBytePosition;
        }
        // Example: bitrate 128000 and timeUs 1,000,000 give 16000 bytes. With frameSize 417 this
        // rounds down to 38 frames, or 15846 bytes.
        long offset = (Math.max(0L, timeUs) * bitrate) / 8000000L;
        offset = (offset / frameSize) * frameSize;
        if (dataSize != -1L) {
            // Clamps to the last whole frame. If dataSize is below frameSize this goes negative,
            // and the max below turns it into 0.
            offset = Math.min(offset, dataSize - frameSize);
        }
        return firstFrameBytePosition + Math.max(offset, 0L);
    }

    public long getTimeUsAtPosition(long position) {
        return (Math.max(0L, position - firstFrameBytePosition) * 8000000L) / bitrate;
    }
}
