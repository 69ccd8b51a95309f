/*
 * Named immutable boolean; getValue returns it boxed as a Boolean, so callers can treat every
 * stored value alike.
 */
package unnamed;

/**
 * A stored boolean value.
 */
public final class BooleanValue extends StoredValue {
    public final boolean value;

    public BooleanValue(String name, boolean value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
