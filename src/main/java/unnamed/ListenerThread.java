/*
 * Runs subclass work on a named thread and wraps doWork with listener hooks: each listener's
 * beforeWork runs before the work and its afterWork after it. Each listener call is isolated, so a
 * throw is reported and the loop goes on to the next listener. notifyListeners repeats only the
 * before step.
 */
package unnamed;

public abstract class ListenerThread extends Thread {
    public final ThreadOptions holder;

    public ListenerThread(String str, ThreadOptions threadOptions, int i) {
        super(str);
        this.holder = threadOptions;
    }

    public abstract void doWork();

    public final void notifyListeners() {
        ListenerRegistry registry = this.holder.listeners;
        if (registry != null) {
            for (ThreadListener listener : registry.snapshot()) {
                try {
                    listener.beforeWork(this);
                } catch (Throwable th) {
                    ListenerRegistry.reportFailure(listener);
                }
            }
        }
    }

    @Override
    public final void run() {
        ListenerRegistry registry = this.holder.listeners;
        if (registry != null) {
            for (ThreadListener listener : registry.snapshot()) {
                try {
                    listener.beforeWork(this);
                } catch (Throwable th) {
                    ListenerRegistry.reportFailure(listener);
                }
            }
        }
        // If doWork throws, the after hooks are skipped.
        doWork();
        // The registry read before the work is reused, but snapshot is called again to get the
        // listeners for the after step.
        if (registry != null) {
            for (ThreadListener listener : registry.snapshot()) {
                try {
                    listener.afterWork(this);
                } catch (Throwable th) {
                    ListenerRegistry.reportFailure(listener);
                }
            }
        }
    }
}
