/*
 * Keeps thread listeners in an ArrayList guarded by the list's own monitor.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

/**
 * The thread listeners registered with a ThreadOptions. snapshot gives a copy to iterate, so
 * listeners may be added or removed while a pass runs.
 */
public final class ListenerRegistry {
    private final ArrayList<ThreadListener> listeners = new ArrayList<>();

    public final void add(ThreadListener listener) {
        synchronized (listeners) {
            // Duplicates are allowed; remove drops only the first equal entry.
            listeners.add(listener);
        }
    }

    public final void remove(ThreadListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public final ArrayList<ThreadListener> snapshot() {
        synchronized (listeners) {
            // The copy is made under the lock, so it never sees a half-finished add or remove.
            return new ArrayList<>(listeners);
        }
    }

    /**
     * Logs that a listener threw; the caller goes on with the next listener.
     */
    public static void reportFailure(ThreadListener listener) {
        // Only the listener's toString is logged; the thrown exception is not passed here.
        Log.e("ListenerRegistry", "Thread listener failed: " + listener);
    }
}
