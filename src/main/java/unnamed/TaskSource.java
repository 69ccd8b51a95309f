/*
 * Owns one TaskImpl, created with the source, for its producer to complete.
 */
package unnamed;

/**
 * The producer side of a task: completes it with a result or an exception.
 */
public class TaskSource {
    public final TaskImpl task = new TaskImpl();
}
