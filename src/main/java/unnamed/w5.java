package unnamed;

/**
 * A keyed task for PendingTaskQueue. a is its key; i is set once the worker has run it, after
 * which submitting it again is ignored.
 */
public final class w5 {
    public final Object a;
    public volatile boolean i;

    public w5(Object key) {
        this.a = key;
    }
}
