/*
 * A success listener that pushes the result into delegate, which must be a TaskImpl; context is
 * held but not read here. A delegate that is already complete makes it throw
 * IllegalStateException.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Joins a task to what waits for it. context is the lock or the continuation; delegate is the
 * listener or the task the outcome goes on to.
 */
public class TaskListenerBridge implements OnSuccessListener {
    public final Object context;
    public final Object delegate;

    public TaskListenerBridge(Object context, Object delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object result) {
        ((TaskImpl) this.delegate).setResult(result);
    }
}
