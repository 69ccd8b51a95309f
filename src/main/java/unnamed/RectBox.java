/*
 * Keeps an SVG box as its top-left corner and size, so the right edge is minX plus width: minX 10
 * with width 100 ends at 110.
 */
package unnamed;

/**
 * A rectangle in SVG user units: its left, top, width and height. The int is the box kind.
 */
public final class RectBox {
    public final float minX;
    public final float minY;
    public final float width;
    public final float height;
    public final int kind;

    public RectBox(float minX, float minY, float width, float height, int kind) {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }
}
