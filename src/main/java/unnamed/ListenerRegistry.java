package unnamed;

import android.util.Log;

import java.util.ArrayList;

/**
 * The thread listeners of a ThreadOptions; snapshot gives a copy to iterate.
 */
public final class ListenerRegistry {
    private final ArrayList<ThreadListener> listeners = new ArrayList<>();

    public final ArrayList<ThreadListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    /**
     * Logs that a listener threw; the caller goes on with the next listener.
     */
    public static void reportFailure(ThreadListener listener) {
        Log.e("ListenerRegistry", "Thread listener failed: " + listener);
    }
}
