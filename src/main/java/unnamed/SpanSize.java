/*
 * Defines an immutable width and height pair with value equality, a 31-based hash and a
 * "LayoutParams(w, h)" string form.
 */
package unnamed;

public final class SpanSize {
    public final int height;
    public final int width;

    public SpanSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SpanSize) {
            SpanSize spanSize = (SpanSize) obj;
            return spanSize.width == this.width && spanSize.height == this.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Width times 31 plus height, so (2, 3) gives 65 and (3, 2) gives 95.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        // 38 is only the starting capacity, and the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(38);
        sb.append("LayoutParams(");
        sb.append(this.width);
        sb.append(", ");
        sb.append(this.height);
        sb.append(")");
        // For example, width 2 and height 3 give "LayoutParams(2, 3)".
        return sb.toString();
    }
}
