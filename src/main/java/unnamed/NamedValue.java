/*
 * Immutable pair of an int value and its name.
 */
package unnamed;

/**
 * An int value with its name, both fixed at construction.
 */
public final class NamedValue {
    public final int value;
    public final String name;

    public NamedValue(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
