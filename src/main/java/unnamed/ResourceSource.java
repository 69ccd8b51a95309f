/*
 * Reads big- and little-endian integers of several widths out of a byte array, advancing position
 * by the width of each read. Position and limit are its only state. setPosition and setLimit check
 * their ranges, while the read methods move position directly, so bytesLeft is how a caller sees
 * what remains.
 */
package unnamed;

/**
 * A byte array read from a position up to a limit, big-endian unless named otherwise.
 */
public class ResourceSource {
    public byte[] data;
    public int position;
    public int limit;

    /**
     * Allocates a zero-filled array of that length and makes all of it readable from position 0.
     */
    public ResourceSource(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /**
     * Uses the given array itself rather than a copy, so later writes to that array show up in
     * reads.
     */
    public ResourceSource(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /**
     * Accepts 0 through limit inclusive; a position equal to limit means no bytes are left.
     */
    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    /**
     * The bound is the array length, not the current position.
     */
    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException();
        }
        this.limit = limit;
    }

    public void skipBytes(int bytes) {
        // Goes through setPosition, so a skip that ends past limit or before 0 throws
        // IllegalArgumentException and leaves position unchanged.
        setPosition(position + bytes);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Example: the bytes 0x01 0x02 give 258.
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public int readUnsignedInt24() {
        return (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8
                | (data[position++] & 0xFF);
    }

    public int readInt() {
        // A first byte of 0x80 or more yields a negative int, since all 32 bits are filled.
        return (data[position++] & 0xFF) << 24
                | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8
                | (data[position++] & 0xFF);
    }

    public long readLittleEndianUnsignedInt() {
        // Masks with long constants so the fourth byte lands in bit 31 of a long and the result
        // stays positive. Example: the bytes 0x01 0x00 0x00 0x80 give 2147483649.
        return ((data[position++] & 0xFFL)
                | (data[position++] & 0xFFL) << 8
                | (data[position++] & 0xFFL) << 16
                | (data[position++] & 0xFFL) << 24);
    }

    /** Reads four bytes of seven bits each, as ID3 sizes are written. */
    public int readSynchsafeInt() {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        // Example: the bytes 0x00 0x00 0x02 0x01 give (2 << 7) | 1 = 257.
        return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
    }
}
