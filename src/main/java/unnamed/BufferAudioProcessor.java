/*
 * Changes format in two stages: configure stores the input format and the subclass's answer as
 * pending, and flush makes both current, so a new format applies only after the next flush.
 * queueInput passes input to remapChannels, which fills a buffer from replaceOutputBuffer, and
 * getOutput hands that buffer out once. One direct buffer is reused while it is large enough.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base of audio processors that write their output into one reusable buffer. configure works
 * out the output format (NOT_SET leaves the processor inactive), which takes effect at the next
 * flush. Subclasses convert input in remapChannels, filling the buffer from replaceOutputBuffer.
 */
public abstract class BufferAudioProcessor {
    private static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    /**
     * Set by configure and not yet in effect; flush copies them into inputFormat and outputFormat.
     */
    public StreamFormat pendingInputFormat = StreamFormat.NOT_SET;
    public StreamFormat pendingOutputFormat = StreamFormat.NOT_SET;
    public StreamFormat inputFormat = StreamFormat.NOT_SET;
    public StreamFormat outputFormat = StreamFormat.NOT_SET;
    public ByteBuffer buffer = EMPTY_BUFFER;
    public ByteBuffer outputBuffer = EMPTY_BUFFER;

    public final StreamFormat configure(StreamFormat format) throws UnhandledFormatException {
        pendingInputFormat = format;
        pendingOutputFormat = configureFormat(format);
        // When configureFormat answers NOT_SET, isActive is false and the caller also gets NOT_SET
        // back.
        return isActive() ? pendingOutputFormat : StreamFormat.NOT_SET;
    }

    public boolean isActive() {
        return pendingOutputFormat != StreamFormat.NOT_SET;
    }

    public final void queueInput(ByteBuffer inputBuffer) {
        remapChannels(inputBuffer);
    }

    /** Returns the output written since the last call, and empties it. */
    public ByteBuffer getOutput() {
        ByteBuffer output = outputBuffer;
        // Switching to the empty buffer makes a second getOutput with no new input return nothing,
        // rather than the same data twice.
        outputBuffer = EMPTY_BUFFER;
        return output;
    }

    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputFormat = pendingInputFormat;
        outputFormat = pendingOutputFormat;
        onFlush();
    }

    public final void reset() {
        flush();
        buffer = EMPTY_BUFFER;
        pendingInputFormat = StreamFormat.NOT_SET;
        pendingOutputFormat = StreamFormat.NOT_SET;
        inputFormat = StreamFormat.NOT_SET;
        outputFormat = StreamFormat.NOT_SET;
        onReset();
    }

    /** Returns a cleared native-order buffer of at least size bytes, which becomes the output. */
    public final ByteBuffer replaceOutputBuffer(int size) {
        // Example: a 4096-byte buffer serves any request up to 4096 by being cleared; a request
        // for 8192 allocates a new buffer, and the old content is dropped.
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
