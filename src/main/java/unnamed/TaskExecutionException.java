/*
 * An unchecked wrapper carrying a failed task's exception as its cause.
 */
package unnamed;

/**
 * Wraps the failure of a task whose result was read.
 */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
