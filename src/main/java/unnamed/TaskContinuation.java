/*
 * Maps a finished Play services Task to the chain's next Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Turns a finished task into the next task of a chain.
 */
public interface TaskContinuation {
    Task then(Task task) throws Exception;
}
