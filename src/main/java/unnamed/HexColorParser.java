/*
 * Converts "#" color strings into ARGB ints.
 */
package unnamed;

/**
 * Parses "#" color strings.
 */
public final class HexColorParser {
    private HexColorParser() {
    }

    /**
     * Parses "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB" into an ARGB int; the short forms repeat
     * each digit and a missing alpha is opaque. Any other text throws IllegalArgumentException.
     */
    public static Integer parse(String str) {
        int length = str.length();
        // Only lengths 4, 5, 7 and 9 (the # plus 3, 4, 6 or 8 digits) pass; anything else fails
        // before parsing.
        if (length == 0 || str.charAt(0) != '#' || (length != 4 && length != 5 && length != 7 && length != 9)) {
            throw new IllegalArgumentException("Wrong color format: " + str);
        }
        long value;
        try {
            value = Long.parseLong(str.substring(1), 16);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Wrong color format: " + str, e);
        }
        if (length <= 5) {
            // Each short digit stands for two equal ones.
            long wide = 0;
            // Example: "#F0A" reads F, 0 and A from the highest digit down and gives 0xFF00AA. The
            // missing alpha then makes it 0xFFFF00AA.
            for (int shift = (length - 2) * 4; shift >= 0; shift -= 4) {
                long digit = (value >> shift) & 0xF;
                wide = (wide << 8) | (digit << 4) | digit;
            }
            value = wide;
        }
        if (length == 4 || length == 7) {
            value |= 0xFF000000L;
        }
        // The cast keeps the low 32 bits, so alpha values of 0x80 and above become negative ints.
        return Integer.valueOf((int) value);
    }
}
