package unnamed;

/**
 * Base of execution states.
 */
public abstract class ExecutionState {
}
