/*
 * Describes audio by sample rate, channel count and encoding code, and works out bytesPerFrame
 * once in the constructor so callers need not recompute it.
 */
package unnamed;

/**
 * An audio stream's sample rate, channel count and encoding (2 = 16-bit PCM, 3 = 8-bit PCM,
 * 4 = float PCM). bytesPerFrame is -1 for encodings that are not linear PCM.
 */
public final class StreamFormat {
    /** Marks an unset format; a processor that returns it is inactive. */
    public static final StreamFormat NOT_SET = new StreamFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    public final int bytesPerFrame;

    public StreamFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        int bytesPerSample;
        // Gives bytes per sample by encoding; any other code, including the -1 of NOT_SET, gives
        // -1.
        switch (encoding) {
            case 3:
                bytesPerSample = 1;
                break;
            case 2:
                bytesPerSample = 2;
                break;
            case 4:
                bytesPerSample = 4;
                break;
            default:
                bytesPerSample = -1;
                break;
        }
        // For example, 16-bit stereo (encoding 2, 2 channels) gives 2 × 2 = 4 bytes per frame, and
        // float mono gives 4. The -1 is kept rather than multiplied, so it stays -1 for any
        // channel count.
        this.bytesPerFrame = bytesPerSample == -1 ? -1 : bytesPerSample * channelCount;
    }

    @Override
    public String toString() {
        // Leaves out bytesPerFrame, since it follows from the other three values.
        return "AudioFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount
                + ", encoding=" + encoding + ']';
    }
}
