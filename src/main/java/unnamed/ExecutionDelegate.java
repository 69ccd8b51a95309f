package unnamed;

/**
 * What a DelegatedExecutionState delegates to.
 */
public interface ExecutionDelegate {
}
