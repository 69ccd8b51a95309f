/*
 * Single-method callback handed the finished Task, whatever its outcome.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Told when a task finishes, however it ended.
 */
public interface CompletionListener {
    void onComplete(Task task);
}
