package unnamed;

import java.util.HashMap;

/**
 * A named key for a value held in a {@link PropertyStore}.
 *
 * The value can be read via {@link #getValue} and changed via {@link #setValue}
 *
 */
public final class PropertyKey {
    /**
     * The name of this property
     */
    public final String name;

    /**
     * Creates a generic property with the given name.
     *
     * @param name The property key's name, used for its {@code toString} in the form {@code "Prop{name='...'}"}
     */
    public PropertyKey(String name) {
        this.name = name;
    }

    /**
     * Returns the value of this property in the specified property store, throwing an exception if it is unset.
     *
     * @param store The property store to fetch this property's value from
     * @return this property's value, not null
     * @throws NullPointerException If the property is unset or null
     */
    public Object getValue(PropertyStore store) {
        // Absent and null are the same here, because setValue removes instead of storing null. The
        // message is the property name.
        final Object value = store.values.get(this);
        if (value == null) {
            throw new NullPointerException(this.name);
        }
        return value;
    }

    /**
     * Stores the specified property value into the given store.
     *
     * @param store The property store where the value should be stored, not null
     * @param value The property value, may be {@code null} to remove the property
     */
    public void setValue(PropertyStore store, Object value) {
        final HashMap values = store.values;
        if (value == null) {
            values.remove(this);
        } else {
            values.put(this, value);
        }
    }

    /**
     * Keys are equal by name alone, so separately created keys with the same name address the same
     * store entry. name must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final PropertyKey that = (PropertyKey) obj;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("Prop{name='"), this.name, "'}");
    }

}
