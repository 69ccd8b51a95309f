/*
 * Turns hex color text into its ARGB int through ColorUtils.parseColorOrNull, throwing
 * IllegalArgumentException with the text in its message when that returns null.
 */
package unnamed;

/**
 * Parses color strings.
 */
public final class ColorParser {
    private ColorParser() {
    }

    /** The ARGB int of "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB"; other text throws. */
    public static int parseColor(String text) {
        ColorValue color = ColorUtils.parseColorOrNull(text);
        if (color == null) {
            throw new IllegalArgumentException("Unable to convert " + text + " to Color");
        }
        return color.value;
    }
}
