package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base of audio processors that write their output into one reusable buffer. Subclasses work out
 * the output format in configureFormat (NOT_SET leaves the processor inactive) and convert input
 * in remapChannels, filling the buffer from replaceOutputBuffer.
 */
public abstract class BufferAudioProcessor {
    private static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public StreamFormat inputFormat = StreamFormat.NOT_SET;
    public StreamFormat outputFormat = StreamFormat.NOT_SET;
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;

    /** Returns a cleared native-order buffer of at least size bytes, which becomes the output. */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }

    public abstract void remapChannels(ByteBuffer buffer);

    public abstract StreamFormat configureFormat(StreamFormat format) throws UnhandledFormatException;

    public void onFlush() {
    }

    public void onReset() {
    }
}
