/*
 * Accumulates durations into a shared sum and count under a lock, and posts one flush task to the
 * main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class BatchedUpdater {
    public final UpdateOwner owner;
    public final StateBox mutex;
    public final DispatchTask flushTask;
    public final Handler handler;

    public BatchedUpdater(UpdateOwner updateOwner) {
        this.owner = updateOwner;
        this.mutex = new StateBox(18);
        this.flushTask = new DispatchTask(3, this);
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void recordDuration(long j) {
        synchronized (this.mutex) {
            Counter stats = this.mutex.current;
            stats.sum += j;
            stats.count++;
            DispatchTask dispatchTask = this.flushTask;
            Handler handler = this.handler;
            // The flag stops repeated calls from posting again while it is set: recording 5 and
            // then 7 posts once and leaves sum 12 and count 2.
            if (!dispatchTask.flag) {
                handler.post(dispatchTask);
                dispatchTask.flag = true;
            }
        }
    }
}
