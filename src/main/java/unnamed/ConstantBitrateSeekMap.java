package unnamed;

/**
 * A seek map for a constant bitrate stream of equal-sized frames: its data size and its duration,
 * found by proportion from the input length (both unknown when the length is).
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
            durationUs = -9223372036854775807L;
        } else {
            dataSize = inputLength - firstFrameBytePosition;
            durationUs = getTimeUsAtPosition(inputLength);
        }
    }

    public long getTimeUsAtPosition(long position) {
        return (Math.max(0L, position - firstFrameBytePosition) * 8000000L) / bitrate;
    }
}
