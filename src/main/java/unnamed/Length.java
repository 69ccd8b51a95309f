/*
 * Holds a trimmed length string; parse does no unit checking.
 */
package unnamed;

/**
 * An SVG length as written, such as "100%" or "24px".
 */
public final class Length {
    public final String text;

    private Length(String text) {
        this.text = text;
    }

    public static Length parse(String text) {
        // "  24px " becomes "24px"; null text throws NullPointerException.
        return new Length(text.trim());
    }

    @Override
    public String toString() {
        return text;
    }
}
