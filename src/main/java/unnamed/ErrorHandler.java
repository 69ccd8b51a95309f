package unnamed;

/**
 * Receives the errors of card rendering that the host app wants to see.
 */
public interface ErrorHandler {
}
