/*
 * Turns a preload result into a finish report. invoke takes the boolean success flag and calls
 * onFinished with its negation, so true reports no errors. The kind is stored only.
 */
package unnamed;

/**
 * The end of a custom div's preload (kind 0): tells the load callback it finished, with errors
 * when the preload reported failure.
 */
public final class PreloadCallback extends BaseLambda implements Callback {
    public final int kind;
    public final LoadCallback callback;

    public PreloadCallback(int kind, LoadCallback callback) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object ok) {
        // A non-Boolean argument throws ClassCastException, and null fails on unboxing.
        callback.onFinished(!((Boolean) ok));
        return kotlin.Unit.INSTANCE;
    }
}
