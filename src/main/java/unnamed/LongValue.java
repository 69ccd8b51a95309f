/*
 * A named stored value holding a long, which getValue returns boxed as a Long.
 */
package unnamed;

/**
 * A stored integer value.
 */
public final class LongValue extends StoredValue {
    public final long value;

    public LongValue(String name, long value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
