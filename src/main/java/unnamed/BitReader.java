/*
 * Reads bit fields most-significant-bit first from a byte array, tracking a byte index and a bit
 * offset within that byte. It also decodes variable-length integers whose byte count is given by
 * the position of the first set bit in their leading byte. readBits and bitsLeft use bytePosition
 * and bitOffset as a cursor. readVarint reuses the same two fields as resume state for a partly
 * read value and fills data from index 0, so one instance serves one of these roles at a time.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class BitReader {

    /**
     * Entry i has only bit 7 - i set, so BIT_MASKS[0] tests the top bit and BIT_MASKS[length - 1]
     * is the marker bit of a value that is length bytes long.
     */
    public static final long[] BIT_MASKS = {
            0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L
    };

    public final byte[] data;

    public int bytePosition;
    /**
     * Bits already consumed from data[bytePosition], 0 to 7 while reading bits.
     */
    public int bitOffset;
    /** Bytes of data that may be read; -1 means all of data. */
    public int byteLimit = -1;

    public BitReader(byte[] data, int bytePosition, int bitOffset) {
        this.data = data;
        this.bytePosition = bytePosition;
        this.bitOffset = bitOffset;
    }

    public BitReader(byte[] data) {
        this.data = data;
    }

    public BitReader() {
        this.data = new byte[8];
    }

    /** A bit reader over data[0, byteLimit). */
    public BitReader(int byteLimit, byte[] data) {
        this.data = data;
        this.byteLimit = byteLimit;
    }

    /** Moves to an absolute bit position counted from the start of data. */
    public void setPosition(int position) {
        bytePosition = position / 8;
        // For position 19: bytePosition = 2 and bitOffset = 19 - 16 = 3.
        bitOffset = position - (bytePosition * 8);
    }

    /**
     * Builds a big-endian value from the first length bytes of data, optionally clearing the
     * marker bit in the first byte; for length 2, bytes 0x41 0x23 and removeMarker, 0x41 becomes
     * 0x01 and the result is 0x0123 = 291.
     */
    public static long readVarintValue(int length, boolean removeMarker, byte[] data) {
        long value = data[0] & 0xFFL;

        if (removeMarker) {
            value &= ~BIT_MASKS[length - 1];
        }

        for (int index = 1; index < length; index++) {
            value = (value << 8) | (data[index] & 0xFFL);
        }

        return value;
    }

    /**
     * Returns one more than the number of zero bits above the highest set bit of the low byte,
     * e.g. 0x20 gives 3; if none of the eight bits is set it gives -1.
     */
    public static int getVarintLength(int maskedValue) {
        for (int index = 0; index < 8; index++) {
            if ((BIT_MASKS[index] & maskedValue) != 0) {
                return index + 1;
            }
        }

        return -1;
    }

    public int bitsLeft() {
        // With 4 readable bytes, bytePosition 1 and bitOffset 3: (4 - 1) * 8 - 3 = 21 bits.
        return (((byteLimit == -1 ? data.length : byteLimit) - bytePosition) * 8) - bitOffset;
    }

    public int readBits(int bitCount) {
        // Counts outside 1..32 or beyond what remains are rejected, so the steps below never index
        // past the readable bytes.
        if (!(bitCount > 0 && bitCount <= 32 && bitCount <= bitsLeft())) {
            throw new IllegalArgumentException(String.valueOf(bitCount));
        }

        int value = 0;

        // First takes the bits left in a partly consumed byte; e.g. bitOffset 3 and bitCount 4
        // give mask 0x1E over the byte, then a shift right by 1.
        if (bitOffset > 0) {
            int available = 8 - bitOffset;
            int count = Math.min(bitCount, available);

            int shiftRight = available - count;

            int mask = ((255 >> (8 - count)) << shiftRight) & data[bytePosition];

            value = mask >> shiftRight;

            bitCount -= count;
            bitOffset += count;

            if (bitOffset == 8) {
                bitOffset = 0;
                bytePosition++;
            }
        }

        while (bitCount >= 8) {
            value = (value << 8) | (data[bytePosition++] & 0xFF);
            bitCount -= 8;
        }

        // The tail comes from the top of the next byte; fewer than 8 bits remain, so bitOffset
        // stays below 8 and bytePosition does not move.
        if (bitCount > 0) {
            int shiftRight = 8 - bitCount;

            int mask = ((255 >> shiftRight) << shiftRight) & data[bytePosition];

            value = (value << bitCount) | (mask >> shiftRight);
            bitOffset += bitCount;
        }

        return value;
    }

    // While reading a varint, bytePosition marks a pending read and bitOffset holds its length.
    public long readVarint(DataInputSource input, boolean allowEndOfInput, boolean removeMarker, int maxSize
    ) throws EOFException, InterruptedIOException, UnsupportedEncodingException, InputParseException,
            InputReadException, InputSourceException {

        // bytePosition 0 means no value is pending, so the leading byte is read into data[0];
        // false from readFully ends with -1.
        if (bytePosition == 0) {
            if (!input.readFully(data, 0, 1, allowEndOfInput))
                return -1L;

            bitOffset = getVarintLength(data[0] & 0xFF);

            if (bitOffset == -1)
                throw new IllegalStateException("No valid varint length mask found");

            // Marking the first byte as read lets a call whose read below failed resume with the
            // stored length instead of reading a new leading byte.
            bytePosition = 1;
        }

        int length = bitOffset;

        // An oversized value gives -2 and clears the pending state without reading its remaining
        // bytes.
        if (length > maxSize) {
            bytePosition = 0;

            return -2L;
        }

        if (length != 1) {
            input.readFully(data, 1, length - 1, false);
        }

        // Cleared before decoding so the next call starts a new value; data must hold at least
        // length bytes.
        bytePosition = 0;

        return readVarintValue(bitOffset, removeMarker, data);
    }

}
