/*
 * Value type for a requested image size with nullable sides, compared by value so equal requests
 * can stand in for each other as map keys.
 */
package unnamed;

/**
 * A requested image size. Each side is a pixel count, or null when undefined. ORIGINAL (both
 * undefined) asks for the image's own size.
 */
public class SizeSpec {
    public static final SizeSpec ORIGINAL = new SizeSpec(null, null);

    public final Integer width;
    public final Integer height;

    public SizeSpec(Integer width, Integer height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SizeSpec)) {
            return false;
        }
        SizeSpec size = (SizeSpec) other;
        // Objects.equals compares the Integer values and treats two undefined sides as equal.
        return java.util.Objects.equals(width, size.width) && java.util.Objects.equals(height, size.height);
    }

    @Override
    public int hashCode() {
        // A null side hashes to 0: ORIGINAL hashes to 0, and 100 by 200 to 100 * 31 + 200 = 3300.
        return java.util.Objects.hashCode(width) * 31 + java.util.Objects.hashCode(height);
    }

    @Override
    public String toString() {
        // ORIGINAL prints as Size(Undefined, Undefined).
        return "Size(" + (width == null ? "Undefined" : width) + ", " + (height == null ? "Undefined" : height) + ')';
    }
}
