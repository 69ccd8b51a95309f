package unnamed;

import android.util.Log;

/**
 * Logger of the background work parts; messages at or above the minimum level go to the system
 * log.
 */
public class WorkLogger {
    private static final Object LOCK = new Object();
    private static WorkLogger instance;

    public final int minimumLevel;

    public WorkLogger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    public static WorkLogger get() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new WorkLogger(Log.DEBUG);
            }
            return instance;
        }
    }

    public void debug(String tag, String message) {
        if (this.minimumLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
