/*
 * Keeps one value, fixed at construction, so that a result can be passed around.
 */
package unnamed;

/**
 * Holds a computed value.
 */
public final class ResultHolder {
    public final Object value;

    public ResultHolder(Object value) {
        this.value = value;
    }
}
