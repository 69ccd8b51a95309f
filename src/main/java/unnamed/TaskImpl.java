/*
 * A Play services Task completed at most once through setResult or setException. Completion state,
 * result and exception are guarded by lock, while listeners sit in a ListenerQueue that is flushed
 * after completion. Success listeners check the outcome themselves and post to their executor only
 * when the task succeeded.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * A task completed once, with a result or an exception; its listeners are told after completion.
 */
public class TaskImpl extends Task {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        synchronized (this.lock) {
            // A second completion throws, whether it is a result or an exception.
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
        }
        // Flushed outside the lock, so listener code never runs while lock is held.
        this.listeners.flush(this);
    }

    public void setException(Exception exception) {
        Guards.requireNonNull(exception);
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.exception = exception;
        }
        this.listeners.flush(this);
    }

    public boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && this.exception == null;
        }
    }

    public void flushIfComplete() {
        synchronized (this.lock) {
            // Before completion nothing is flushed; completion itself flushes later.
            if (!this.complete) {
                return;
            }
        }
        this.listeners.flush(this);
    }

    @Override
    public Object getResult() {
        synchronized (this.lock) {
            // Reading early throws, and a failed task rethrows its exception wrapped in
            // TaskExecutionException.
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.exception != null) {
                throw new TaskExecutionException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public Task addOnSuccessListener(final Executor executor, final OnSuccessListener listener) {
        this.listeners.add(new ListenerQueue.Listener() {
            @Override
            public void onComplete(final Task task) {
                if (((TaskImpl) task).isSuccessful()) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(task.getResult());
                        }
                    });
                }
            }
        });
        // Flushes at once if the task already completed, so a listener added late is not missed.
        flushIfComplete();
        return this;
    }
}
