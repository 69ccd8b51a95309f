/*
 * An integer pixel coordinate plus a producer tag. toFloatPoint drops the tag, and toString prints
 * x 3, y 7 as <3 7>.
 */
package unnamed;

/**
 * A pixel position; kind tells which detector made it (3 for the Aztec ring walk).
 */
public final class IntPoint {
    public final int x;
    public final int y;
    public final int kind;

    public IntPoint(int x, int y, int kind) {
        this.x = x;
        this.y = y;
        this.kind = kind;
    }

    public FloatPoint toFloatPoint() {
        return new FloatPoint(x, y);
    }

    @Override
    public String toString() {
        return "<" + x + ' ' + y + '>';
    }
}
