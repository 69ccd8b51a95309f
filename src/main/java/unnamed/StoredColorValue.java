/*
 * Wraps the int color in a ColorValue once, at construction. getValue returns that same object
 * rather than the raw int.
 */
package unnamed;

/**
 * A stored color value; its value prints as the "#AARRGGBB" string.
 */
public final class StoredColorValue extends StoredValue {
    public final ColorValue value;

    public StoredColorValue(String name, int color) {
        super(name);
        this.value = new ColorValue(color);
    }

    @Override
    public Object getValue() {
        return value;
    }
}
