/*
 * Keeps a cached copy of the listeners that is rebuilt only when the flag is set.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The listeners of one socket. Changes are made under the list's lock and flag listenersChanged,
 * so the reader takes a fresh copy before its next delivery.
 */
public final class ListenerManager {
    public final Object listeners = new ArrayList<SocketListener>();
    public boolean listenersChanged;
    private ArrayList<SocketListener> copy = new ArrayList<>();

    public ArrayList<SocketListener> snapshot() {
        // The lock is the listeners list itself, so writers must synchronize on that same object
        // for the flag to work.
        ArrayList list = (ArrayList) this.listeners;
        synchronized (list) {
            if (this.listenersChanged) {
                this.copy = new ArrayList<>(list);
                this.listenersChanged = false;
            }
            // Between changes, every call returns the same copy object.
            return this.copy;
        }
    }
}
