/*
 * A queue listener that, for kind 1, copies a finished task's exception into the bridge's delegate
 * TaskImpl on the given executor; other kinds and tasks without an exception are ignored.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Relays a finished task's failure (kind 1) or cancellation (kind 0) to the bridge's task, on the
 * executor. Clearing bridge stops the relay.
 */
public class TaskListenerRelay implements ListenerQueue.Listener {
    public final Object lock = new Object();
    public final Executor executor;
    public TaskListenerBridge bridge;
    public final int kind;

    public TaskListenerRelay(Executor executor, TaskListenerBridge bridge, int kind) {
        this.executor = executor;
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void onComplete(final Task task) {
        if (this.kind != 1 || task.getException() == null) {
            return;
        }
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The bridge is read under lock when the job runs, so clearing it before then
                // cancels the relay.
                synchronized (TaskListenerRelay.this.lock) {
                    TaskListenerBridge current = TaskListenerRelay.this.bridge;
                    if (current != null) {
                        ((TaskImpl) current.delegate).setException(task.getException());
                    }
                }
            }
        });
    }
}
