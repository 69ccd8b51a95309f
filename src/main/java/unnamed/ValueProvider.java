/*
 * Supplier of a fixed value. get returns the same reference on every call and never reads kind.
 */
package unnamed;

/**
 * Supplies one fixed value; kind 2 holds the expression cache.
 */
public final class ValueProvider implements ValueSupplier {
    public final int kind;
    public final Object value;

    public ValueProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
