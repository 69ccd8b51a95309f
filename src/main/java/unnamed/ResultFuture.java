/*
 * Completes a future at most once and then runs the listeners that were waiting on it. set and
 * addListener decide under the lock whether a listener is queued or run at once, so each listener
 * runs exactly once, on either the completing thread or the adding thread. setFuture chains this
 * future to another one through such a listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A future set once, either with a value or by following another future's outcome.
 */
public class ResultFuture {
    public final Object lock = new Object();
    public final List listeners = new ArrayList();
    public boolean done;
    public Object value;

    public boolean set(Object value) {
        List pending;
        synchronized (this.lock) {
            if (this.done) {
                return false;
            }
            this.done = true;
            this.value = value;
            // Listeners are copied and run only after the lock is released, so a listener that
            // calls back into this future or blocks does not keep other callers out.
            pending = new ArrayList(this.listeners);
            this.listeners.clear();
        }
        for (Object listener : pending) {
            ((Runnable) listener).run();
        }
        return true;
    }

    /**
     * Completes with the other future's value once it has one.
     */
    public boolean setFuture(final ResultFuture other) {
        synchronized (this.lock) {
            if (this.done) {
                return false;
            }
        }
        other.addListener(new Runnable() {
            @Override
            public void run() {
                set(other.value);
            }
        });
        return true;
    }

    public void addListener(Runnable listener) {
        synchronized (this.lock) {
            if (!this.done) {
                this.listeners.add(listener);
                return;
            }
        }
        listener.run();
    }
}
