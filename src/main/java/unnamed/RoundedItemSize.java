/*
 * A value object of three floats whose equality, hashing and text form are all built on the
 * floats' exact values.
 */
package unnamed;

/**
 * Item size of a rounded-rectangle indicator shape: width, height and corner radius.
 */
public final class RoundedItemSize extends ParcelUtils {
    public final float itemWidth;
    public final float itemHeight;
    public final float cornerRadius;

    public RoundedItemSize(float itemWidth, float itemHeight, float cornerRadius) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundedItemSize)) {
            return false;
        }
        RoundedItemSize other = (RoundedItemSize) obj;
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0. This matches
        // floatToIntBits in hashCode, so equal objects always hash alike.
        return Float.compare(itemWidth, other.itemWidth) == 0 && Float.compare(itemHeight, other.itemHeight) == 0 && Float.compare(cornerRadius, other.cornerRadius) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the three bit patterns as (w * 31 + h) * 31 + r, in int arithmetic that may
        // wrap around.
        return (Float.floatToIntBits(itemWidth) * 31 + Float.floatToIntBits(itemHeight)) * 31 + Float.floatToIntBits(cornerRadius);
    }

    @Override
    public String toString() {
        return "RoundedItemSize(itemWidth=" + itemWidth + ", itemHeight=" + itemHeight + ", cornerRadius=" + cornerRadius + ')';
    }
}
