/*
 * Immutable holder of one measured duration that is set once.
 */
package unnamed;

/**
 * How long binding a card's data to its view took, in nanoseconds.
 */
public final class BindingTiming {
    public final long time;

    public BindingTiming(long time) {
        this.time = time;
    }
}
