/*
 * Wraps one ARGB int with value equality: equals and hashCode both use the int, and toString
 * prints it through ColorUtils.toHexString, so 0xFF00FF00 shows as "#FF00FF00".
 */
package unnamed;

/**
 * An expression colour: value is the ARGB int.
 */
public final class ColorValue {
    /** Read by templates only to load this class before they write colors. */
    public static final int MARKER = 0;

    public final int value;

    public ColorValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorValue && ((ColorValue) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return ColorUtils.toHexString(this.value);
    }
}
