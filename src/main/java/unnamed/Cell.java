/*
 * Immutable pair of a number and its unit.
 */
package unnamed;

/**
 * An SVG length: a value with its unit (px, em, %, ...).
 */
public final class Cell {
    public final float value;
    public final String unit;

    public Cell(float value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Concatenates the float and the unit without a space; for example, 12 and px give 12.0px,
        // so a whole number keeps its .0.
        return this.value + this.unit;
    }
}
