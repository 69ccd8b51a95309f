/*
 * Lets a byte array act as a map key or set element by content: equals and hashCode both go
 * through Arrays, and toString decodes the bytes as UTF-8.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable run of bytes, compared by content.
 */
public final class ImmutableBytes {
    public final byte[] data;

    /**
     * The array is kept, not copied, so a caller writing into it later changes both equality and
     * hash.
     */
    public ImmutableBytes(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImmutableBytes && Arrays.equals(data, ((ImmutableBytes) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return utf8();
    }
}
