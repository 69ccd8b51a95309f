/*
 * Immutable shape description holding fill colour, item size, stroke width and stroke colour.
 * equals, hashCode and toString all cover these four fields.
 */
package unnamed;

public final class RoundedRect extends Preconditions {
    public final int color;
    public final RoundedItemSize itemSize;
    public final float strokeWidth;
    public final int strokeColor;

    @Override
    public ParcelUtils getItemSize() {
        return this.itemSize;
    }

    @Override
    public int getColor() {
        return this.color;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RoundedRect)) {
            return false;
        } else {
            RoundedRect other = (RoundedRect)obj;
            if (this.color != other.color) {
                return false;
            } else if (!Objects.areEqual(this.itemSize, other.itemSize)) {
                return false;
            } else if (Float.compare(this.strokeWidth, other.strokeWidth) != 0) {
                return false;
            } else {
                return this.strokeColor == other.strokeColor;
            }
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over color, itemSize, the strokeWidth bits and strokeColor, in that
        // order.
        int result = this.color;
        result = result * 31 + this.itemSize.hashCode();
        result = result * 31 + Float.floatToIntBits(this.strokeWidth);
        return result * 31 + this.strokeColor;
    }

    @Override
    public String toString() {
        return "RoundedRect(color=" + this.color + ", itemSize=" + this.itemSize + ", strokeWidth=" + this.strokeWidth + ", strokeColor=" + this.strokeColor + ')';
    }

    public RoundedRect(int color, RoundedItemSize itemSize, float strokeWidth, int strokeColor) {
        this.color = color;
        this.itemSize = itemSize;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }
}
