/*
 * A reusable gate: open sets it once and wakes waiters, and reset closes it again. Both methods
 * lock the flag itself, which waiters must also hold in order to wait.
 */
package unnamed;

/**
 * A condition threads can wait on until it is opened. Waiters synchronize on this object and
 * check open; open() wakes them.
 */
public final class ConditionFlag {
    public final int kind;
    public boolean open;

    public ConditionFlag(int kind) {
        this.kind = kind;
    }

    /** Opens the condition and wakes every waiting thread. Returns false if it was open. */
    public synchronized boolean open() {
        // Because of this check, only the first open after construction or after a reset returns
        // true.
        if (open) {
            return false;
        }
        open = true;
        notifyAll();
        return true;
    }

    /** Closes the condition, so that waiters block again. */
    public synchronized void reset() {
        open = false;
    }
}
