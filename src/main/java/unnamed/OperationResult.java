package unnamed;

/**
 * The result of an operation, handed to ListenerBase.onResult.
 */
public class OperationResult {
}
