/*
 * Base of indicator drawing parameters; the item's color is fixed at construction.
 */
package unnamed;

/** Drawing parameters of one indicator item. */
public abstract class ShapeParams {
    public final int color;

    protected ShapeParams(int color) {
        this.color = color;
    }
}
