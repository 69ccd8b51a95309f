/*
 * Value wrapper for an ARGB int: equality and the hash use only the int, so two boxes of the same
 * colour are equal map keys, and toString formats the int through ColorUtils.toHexString.
 */
package unnamed;

/**
 * A boxed colour: value is the ARGB int.
 */
public final class BoxedColor {
    public final int value;

    public BoxedColor(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BoxedColor && ((BoxedColor) obj).value == this.value;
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
