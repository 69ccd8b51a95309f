package unnamed;

/**
 * A handle on an enqueued request.
 */
public interface ed0 {
}
