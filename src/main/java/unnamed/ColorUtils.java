/*
 * Converts hex color text to ARGB ints and back, checking prefix and digits before expanding and
 * decoding.
 */
package unnamed;

public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * Reads "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB" (alpha defaults to opaque); null for null or
     * any other text.
     */
    public static ColorValue parseColorOrNull(String text) {
        if (text == null || text.length() < 2 || text.charAt(0) != '#') {
            return null;
        }
        String digits = text.substring(1);
        // Any non-hex character, as in "#12G", returns null before the length is looked at.
        for (int i = 0; i < digits.length(); i++) {
            if (Character.digit(digits.charAt(i), 16) < 0) {
                return null;
            }
        }
        // "#F0A" expands to "FF00AA" and "#8F0A" to "88FF00AA", so short forms reach the six- and
        // eight-digit branches.
        if (digits.length() == 3 || digits.length() == 4) {
            StringBuilder doubled = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                doubled.append(digits.charAt(i)).append(digits.charAt(i));
            }
            digits = doubled.toString();
        }
        if (digits.length() == 6) {
            // Six digits get alpha FF, so "#FF00AA" gives 0xFFFF00AA; any other length, such as
            // five, returns null.
            return new ColorValue((int) (0xFF000000L | Long.parseLong(digits, 16)));
        } else if (digits.length() == 8) {
            // Parsed as a long because eight digits such as FF000000 exceed int range; the cast
            // keeps the low 32 bits.
            return new ColorValue((int) Long.parseLong(digits, 16));
        }
        return null;
    }

    /**
     * The colour as "#AARRGGBB", upper-case.
     */
    public static String toHexString(int color) {
        return String.format("#%08X", color);
    }
}
