/*
 * Holds a queue's name, its lock and the worker and pending slots, and logs a failed task with the
 * queue name and its exception.
 */
package unnamed;

import android.util.Log;

/**
 * A named queue of task batches drained by one worker at a time; pending holds the next batch
 * and worker the runnable that drains it.
 */
public class TaskQueue {
    public final Object name;
    public final Object lock = new Object();
    public Object worker;
    public Object pending;

    public TaskQueue(String name) {
        this.name = name;
    }

    public void onTaskFailed(RuntimeException e) {
        Log.e("TaskQueue", "Task of queue " + this.name + " failed", e);
    }
}
