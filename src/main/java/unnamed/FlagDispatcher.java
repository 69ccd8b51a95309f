/*
 * Pairs a boolean flag with the Callback that receives it; the callback is stored exactly as
 * given.
 */
package unnamed;

/**
 * Hands a flag to its callback.
 */
public final class FlagDispatcher {
    /** Receives the flag. */
    public interface Callback {
        void onFlag(boolean flag);
    }

    public final Callback callback;

    public FlagDispatcher(Callback callback) {
        this.callback = callback;
    }
}
