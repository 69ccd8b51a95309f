/*
 * Stores a named double; getValue boxes it into a Double for generic readers.
 */
package unnamed;

/**
 * A stored number value.
 */
public final class DoubleValue extends StoredValue {
    public final double value;

    public DoubleValue(String name, double value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
