/*
 * Immutable variable name and value pair.
 */
package unnamed;

/**
 * A new value for a card variable.
 */
public final class ValueUpdate {
    public final String name;
    public final String value;

    public ValueUpdate(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Builds the new update from its arguments alone; the receiver's fields are not read.
     */
    public ValueUpdate withValue(String name, String value) {
        return new ValueUpdate(name, value);
    }
}
