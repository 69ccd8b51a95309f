package unnamed;

/** The state of a background work operation: in progress, success or failure. */
public abstract class OperationState {
}
