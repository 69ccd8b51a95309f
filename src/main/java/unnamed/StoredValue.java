/*
 * Base of named stored values: the name is final and fixed at construction, while each subclass
 * decides what getValue returns.
 */
package unnamed;

/**
 * A value kept in the card storage under a name.
 */
public abstract class StoredValue {
    public final String name;

    public StoredValue(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public abstract Object getValue();
}
