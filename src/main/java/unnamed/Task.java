package unnamed;

/**
 * A part that a pipeline run hands to its runner; the runner alone reads it.
 */
public interface Task {
}
