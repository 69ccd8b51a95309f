/*
 * Remaps interleaved 16-bit PCM audio so that output channel i carries input channel
 * channelMap[i]. configureFormat checks the pending channelMap against the input format and
 * returns the output format, or NOT_SET when the map is absent or leaves the audio unchanged.
 * onFlush copies the pending map into activeChannelMap, which remapChannels reads, and onReset
 * clears both maps.
 */
package unnamed;

import android.media.AudioFormat;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMapProcessor extends BufferAudioProcessor {
    public int[] channelMap;
    public int[] activeChannelMap;

    @Override
    public final void remapChannels(ByteBuffer buffer) {
        final int[] array = this.activeChannelMap;
        // getClass() is used only to throw NullPointerException here when no map is active.
        array.getClass();
        final int position = buffer.position();
        final int limit = buffer.limit();
        // Output size is frames times output frame size: 400 bytes of stereo input (4 bytes per
        // frame) is 100 frames, which need 600 bytes for a three-channel map.
        final ByteBuffer output = replaceOutputBuffer((limit - position) / inputFormat.bytesPerFrame * this.outputFormat.bytesPerFrame);
        int i = position;
        while (i < limit) {
            for (final int offset : array) {
                // Offsets are doubled because each sample is two bytes; the absolute getShort
                // leaves the input position alone, while putShort advances the output.
                output.putShort(buffer.getShort(i + offset * 2));
            }
            i += inputFormat.bytesPerFrame;
        }
        ((Buffer) buffer).position(limit);
        ((Buffer) output).flip();
    }

    @Override
    public final StreamFormat configureFormat(StreamFormat format) throws UnhandledFormatException {
        final int[] channelMap = this.channelMap;
        if (channelMap == null) {
            return StreamFormat.NOT_SET;
        }

        if (format.encoding != AudioFormat.ENCODING_PCM_16BIT) {
            throw new UnhandledFormatException(format);
        }

        // Stereo input with map {0, 1} stays inactive and returns NOT_SET; {1, 0} or {0} makes it
        // active.
        boolean active = format.channelCount != channelMap.length;
        int i = 0;
        while (i < channelMap.length) {
            final int inputChannel = channelMap[i];
            // Each mapped input channel must exist in the input, or the format is rejected.
            if (inputChannel >= format.channelCount) {
                throw new UnhandledFormatException(format);
            }
            if (inputChannel != i) {
                active = true;
            }
            ++i;
        }
        if (active) {
            return new StreamFormat(format.sampleRate, channelMap.length, AudioFormat.ENCODING_PCM_16BIT);
        }
        return StreamFormat.NOT_SET;
    }

    @Override
    public final void onFlush() {
        this.activeChannelMap = this.channelMap;
    }

    @Override
    public final void onReset() {
        this.activeChannelMap = null;
        this.channelMap = null;
    }
}
