/*
 * Unread bytes sit in data from start to start + size; reads advance start, writes append after
 * the last unread byte, and the array grows only when a write does not fit.
 */
package unnamed;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;

/**
 * An in-memory byte queue: bytes are written at the end and read from the front. size is the
 * number of unread bytes.
 */
public final class ByteQueue {
    private byte[] data = new byte[64];
    private int start;
    public long size;

    public void writeByte(int b) {
        ensureRoom(1);
        data[start + (int) size] = (byte) b;
        size++;
    }

    public void writeUtf8(String str) {
        writeUtf8Range(str, 0, str.length());
    }

    /** Writes the UTF-8 bytes of str's characters from beginIndex up to, not including, endIndex. */
    public void writeUtf8Range(String str, int beginIndex, int endIndex) {
        // Room is reserved for the encoded length, which can exceed the char count: "é" is one
        // char but two bytes.
        byte[] bytes = str.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8);
        ensureRoom(bytes.length);
        System.arraycopy(bytes, 0, data, start + (int) size, bytes.length);
        size += bytes.length;
    }

    public byte readByte() throws EOFException {
        if (size == 0) {
            throw new EOFException();
        }
        byte b = data[start++];
        size--;
        return b;
    }

    /** Removes and returns the first byteCount bytes. */
    public ImmutableBytes readBytes(long byteCount) throws EOFException {
        // A negative or too-large count throws before anything is consumed, so the queue stays
        // unchanged.
        if (byteCount < 0 || byteCount > size) {
            throw new EOFException();
        }
        byte[] out = new byte[(int) byteCount];
        System.arraycopy(data, start, out, 0, out.length);
        start += out.length;
        size -= byteCount;
        return new ImmutableBytes(out);
    }

    private void ensureRoom(int extra) {
        int used = (int) size;
        if (start + used + extra <= data.length) {
            return;
        }
        // Growing also compacts. Example: capacity 64, start 60, size 4; writing 10 needs 74,
        // which is more than 64, so a 128-byte array gets the 4 unread bytes at index 0.
        byte[] grown = new byte[Math.max(data.length * 2, used + extra)];
        System.arraycopy(data, start, grown, 0, used);
        data = grown;
        start = 0;
    }
}
