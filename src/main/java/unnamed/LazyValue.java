/*
 * Uses double-checked locking. The volatile field gives a lock-free fast path once the value is
 * set, and the lock serializes the first computation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value computed by its initializer on first use, once, under a lock; the initializer is then
 * dropped.
 */
public final class LazyValue {
    private static final Object UNSET = new Object();

    private Function0 initializer;
    private volatile Object value = UNSET;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    /**
     * Every mode computes the value under the lock, at most once.
     */
    public LazyValue(int mode, Function0 initializer) {
        this(initializer);
    }

    public final Object getValue() {
        Object result = this.value;
        // UNSET, not null, marks "not computed", so an initializer that returns null still runs
        // only once.
        if (result != UNSET) {
            return result;
        }
        synchronized (this) {
            // This is rechecked inside the lock because another thread may have finished the
            // computation while this one waited.
            if (this.value == UNSET) {
                this.value = this.initializer.invoke();
                // If invoke throws, value stays UNSET and the initializer is kept, so the next
                // call tries again. After success, dropping the initializer frees whatever it
                // captured.
                this.initializer = null;
            }
            return this.value;
        }
    }

    public final Object get() {
        return getValue();
    }
}
