/*
 * Stores a string under a name, and getValue returns it as is, null included.
 */
package unnamed;

/**
 * A stored string value.
 */
public final class StringValue extends StoredValue {
    public final String value;

    public StringValue(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
