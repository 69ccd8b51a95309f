/*
 * An execution state that carries the delegate it was constructed with.
 */
package unnamed;

public final class DelegatedExecutionState extends ExecutionState {
    public final ExecutionDelegate delegate;

    public DelegatedExecutionState(ExecutionDelegate delegate) {
        this.delegate = delegate;
    }
}
