/*
 * Holds one optional updater; the DEFAULT instance carries null.
 */
package unnamed;

/**
 * The pool profiler's factory: it holds the updater that records view creation times, or none
 * (DEFAULT) when profiling is off.
 */
public final class SocketFactory {
    /**
     * Shared instance for when no updater is given.
     */
    public static final SocketFactory DEFAULT = new SocketFactory(null);

    public final BatchedUpdater updater;

    public SocketFactory(BatchedUpdater updater) {
        this.updater = updater;
    }
}
