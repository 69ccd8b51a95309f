/*
 * Counts memory cache hits and misses through messages posted to a handler on a dedicated
 * background thread. Only that thread writes the counters, so the increments never race with each
 * other. The fields are volatile so readers on other threads see the latest counts.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Counts memory cache hits (message 0) and misses (message 1) on its own thread.
 */
public final class LoadStats {
    public final Handler handler;
    public volatile long cacheHits;
    public volatile long cacheMisses;

    public LoadStats() {
        // The thread gets background priority, so counting competes less with the UI thread.
        HandlerThread thread = new HandlerThread("image-stats", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started before getLooper, which waits until the thread's looper is
        // ready.
        thread.start();
        Looper looper = thread.getLooper();
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // A message with any other what value is ignored.
                if (msg.what == 0) {
                    LoadStats.this.cacheHits++;
                } else if (msg.what == 1) {
                    LoadStats.this.cacheMisses++;
                }
            }
        };
    }
}
