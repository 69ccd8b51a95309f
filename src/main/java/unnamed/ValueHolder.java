/*
 * One-value holder tagged by a fixed kind; value starts null until it is set.
 */
package unnamed;

/**
 * An application-scoped holder of one value; kind 6 holds the metric logger's state.
 */
public final class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
