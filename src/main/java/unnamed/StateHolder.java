/*
 * Keeps one untyped state object, fixed at construction.
 */
package unnamed;

/**
 * Holds a state object.
 */
public final class StateHolder {
    public final Object state;

    public StateHolder(Object state) {
        this.state = state;
    }
}
