/*
 * Immutable holder of one SingleArgFunction, set once through the constructor.
 */
package unnamed;

/**
 * Holds a one-argument callback.
 */
public final class CallbackHolder {
    public final SingleArgFunction callback;

    public CallbackHolder(SingleArgFunction callback) {
        this.callback = callback;
    }
}
