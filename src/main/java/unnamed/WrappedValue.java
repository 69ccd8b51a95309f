/*
 * Immutable holder of one value of any type, set at construction.
 */
package unnamed;

/**
 * Holds one wrapped value.
 */
public final class WrappedValue {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
