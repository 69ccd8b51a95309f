/*
 * Reads a streaming source while letting callers look ahead and then read the same bytes again.
 * Peeked bytes sit at the front of peekBuffer. read and readFully drain that buffer before they
 * call the source, and position counts only bytes actually read, never bytes only peeked.
 * advancePeekPosition is the only method that grows and fills the buffer, and peekFully copies out
 * what it just passed. readFromSource serves both paths and turns end of input into -1 or an
 * EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Extractor input over a streaming source. Peeked bytes are kept in peekBuffer until they are
 * read; peekBufferPosition is the peek position relative to the read position, and setting it to
 * 0 rewinds the peek.
 */
public final class PeekableInput implements ExtractorInput {
    public final StreamingSource source;
    public final long length;
    /**
     * Absolute position of the next byte to read; only read and readFully advance it.
     */
    public long position;
    public byte[] peekBuffer;
    public int peekBufferPosition;
    public int peekBufferLength;

    public PeekableInput(StreamingSource source, long position, long length) {
        this.source = source;
        this.position = position;
        this.length = length;
        // Starts at 64 KiB; advancePeekPosition grows it when a peek needs more room.
        this.peekBuffer = new byte[64 * 1024];
    }

    @Override
    public int read(byte[] target, int offset, int length)
            throws EOFException, InterruptedIOException, UnsupportedEncodingException,
            InputReadException {
        // read returns only buffered peek bytes when there are any, even if there are fewer than
        // length; for example, with 3 bytes peeked, a read of 10 returns 3.
        int bytesRead = readFromPeekBuffer(target, offset, length);
        if (bytesRead == 0) {
            // bytesAlreadyRead is 0 and end of input is allowed, so an exhausted source gives -1
            // rather than an exception.
            bytesRead = readFromSource(target, offset, length, 0, true);
        }
        if (bytesRead != -1) {
            position += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, UnsupportedEncodingException,
            InputReadException {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        // readFromSource returns the running total, so bytesRead grows, for example 4, 9, 16 for
        // length 16, until target is full.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromSource(target, offset, length, bytesRead, allowEndOfInput);
        }
        if (bytesRead != -1) {
            position += bytesRead;
        }
        // This is false only when input ended before any byte and allowEndOfInput is set; an end
        // partway through throws instead.
        return bytesRead != -1;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, UnsupportedEncodingException,
            InputReadException {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // After the advance the peeked bytes end at peekBufferPosition, so they start length bytes
        // before it.
        System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset, length);
        return true;
    }

    /**
     * Moves the peek position on by length bytes, reading them from the source as needed.
     * Returns false if allowEndOfInput is set and the input ended before the first byte.
     */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, UnsupportedEncodingException,
            InputReadException {
        // required is where the new peek window ends inside peekBuffer.
        int required = peekBufferPosition + length;
        if (required > peekBuffer.length) {
            // The buffer at least doubles, so repeated small peeks do not copy every time; for
            // example, capacity 65536 and required 70000 give 131072.
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(required, peekBuffer.length * 2));
        }
        // Bytes already buffered past the peek position are reused rather than read again.
        int bytesPeeked = peekBufferLength - peekBufferPosition;
        while (bytesPeeked < length) {
            // Reads into the buffer after the peek position, continuing after the bytes already
            // there; the return value is the new count past peekBufferPosition.
            bytesPeeked = readFromSource(peekBuffer, peekBufferPosition, length, bytesPeeked,
                    allowEndOfInput);
            if (bytesPeeked == -1) {
                // -1 comes only when no byte past the peek position could be had, and
                // peekBufferPosition is then left unchanged.
                return false;
            }
            // peekBufferLength only grows here, so bytes from an earlier, deeper peek stay
            // buffered after a rewind.
            peekBufferLength = peekBufferPosition + bytesPeeked;
        }
        peekBufferPosition += length;
        return true;
    }

    private int readFromPeekBuffer(byte[] target, int offset, int length) {
        if (peekBufferLength == 0) {
            return 0;
        }
        // Takes up to the whole buffered length, wherever the peek position is; for example, with
        // 10 buffered, peek position 6 and a read of 4, 6 bytes stay buffered and the peek
        // position becomes 2.
        int bytesRead = Math.min(peekBufferLength, length);
        System.arraycopy(peekBuffer, 0, target, offset, bytesRead);
        // The bytes read leave the peek buffer, and the peek position moves back with them.
        System.arraycopy(peekBuffer, bytesRead, peekBuffer, 0, peekBufferLength - bytesRead);
        peekBufferLength -= bytesRead;
        peekBufferPosition = Math.max(0, peekBufferPosition - bytesRead);
        return bytesRead;
    }

    /**
     * Reads into target[offset + bytesAlreadyRead, offset + length) and returns the new total, or
     * -1 if the input ended before any byte and allowEndOfInput is set.
     */
    private int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead,
                               boolean allowEndOfInput)
            throws EOFException, InterruptedIOException, UnsupportedEncodingException,
            InputReadException {
        // Checked before every source read, so an interrupted thread stops between reads;
        // Thread.interrupted also clears the flag.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        int bytesRead = source.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (bytesRead == -1) {
            // -1 is kept for a clean end before any byte. An end after some bytes, or an end when
            // it is not allowed, throws EOFException.
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + bytesRead;
    }
}
