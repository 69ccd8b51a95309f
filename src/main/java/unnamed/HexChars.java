/*
 * Holds the hex digit table and a shared output buffer for digest text.
 */
package unnamed;

/**
 * Lower-case hex digits, and a shared buffer for the hex form of a SHA-256 digest (two characters
 * per byte). Users lock the buffer while they fill and copy it.
 */
public final class HexChars {
    /**
     * Indexed by a 4-bit value from 0 to 15.
     */
    public static final char[] digits = "0123456789abcdef".toCharArray();
    public static final char[] buffer = new char[64];

    private HexChars() {
    }
}
