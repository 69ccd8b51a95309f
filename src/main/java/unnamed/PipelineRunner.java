/*
 * A single-method contract; each implementation returns the step's result as an Object.
 */
package unnamed;

/**
 * Runs one pipeline step over the captured task, worker, scope, data and state.
 */
public interface PipelineRunner {
    Object process(Task task, Worker worker, ScopeRef scope, Object data, State state, Sink underReview);
}
