/*
 * A value pair of a mirror flag and a rotation in degrees. NORMAL, neither flipped nor rotated, is
 * the shared instance for images that need no turn.
 */
package unnamed;

/**
 * How an image must be turned to show upright: mirrored horizontally or not, then rotated by 0, 90,
 * 180 or 270 degrees.
 */
public final class ExifOrientation {
    public static final ExifOrientation NORMAL = new ExifOrientation(false, 0);

    public final boolean flip;
    public final int rotation;

    public ExifOrientation(boolean flip, int rotation) {
        this.flip = flip;
        this.rotation = rotation;
    }
}
