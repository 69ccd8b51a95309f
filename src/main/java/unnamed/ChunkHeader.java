/*
 * Holds an integer type and a long position, built either from an eight-byte header peeked from an
 * input or from a run of decimal digits in a string. readHeader reuses the caller's byte buffer,
 * and parseDigits returns null rather than throwing on bad input.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class ChunkHeader {
    public final int type;
    public final long position;

    public ChunkHeader(int type, long position, boolean unused) {
        this.type = type;
        this.position = position;
    }

    /**
     * For "ab12x" with start 2 and end 5, the loop stops at 'x', which gives number 12 and j 4.
     */
    public static ChunkHeader parseDigits(String input, int start, int end) {
        char current;
        long number = 0;
        if (start >= end) {
            return null;
        }
        int j = start;
        while (j < end && (current = input.charAt(j)) >= 48 && current <= 57) {
            number = (number * 10) + (current - '0');
            // Any value above Integer.MAX_VALUE gives null, so an accepted result always fits in
            // an int.
            if (number > 2147483647L) {
                return null;
            }
            j++;
        }
        if (j == start) {
            return null;
        }
        // This picks the (long, int) constructor: position gets the parsed number and type gets
        // the index just past the last digit, with no range check.
        return new ChunkHeader(number, j);
    }

    /**
     * Peeks eight bytes into atom.data at offset 0 and rewinds atom. It then reads type as a
     * four-byte int and position as a four-byte little-endian unsigned value.
     */
    public static ChunkHeader readHeader(InputSource data, ParsableBytes atom) throws EOFException, InterruptedIOException, UnsupportedEncodingException, ContainerFormatException, SourceReadException, InputReadException {
        data.peekFully(atom.data, 0, 8, false);
        atom.setPosition(0);
        return new ChunkHeader(atom.readInt(), atom.readLittleEndianUnsignedInt(), false);
    }

    public boolean isKnownType() {
        int i = this.type;
        return i == 0 || i == 1;
    }

    public ChunkHeader(long position, int type) {
        this.position = position;
        this.type = type;
    }

    /**
     * Unlike the other constructors, this one rejects a negative position through
     * Checks.checkArgument.
     */
    public ChunkHeader(int _type, long _position) {
        Checks.checkArgument(_position >= 0);
        this.type = _type;
        this.position = _position;
    }
}
