/*
 * Wrapper whose single object reference is fixed at construction.
 */
package unnamed;

/**
 * Holds one value.
 */
public final class SingleValue {
    public final Object value;

    public SingleValue(Object value) {
        this.value = value;
    }
}
