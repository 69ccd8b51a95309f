package unnamed;

/**
 * A request waiting on the network queue.
 */
public class PendingRequest {
}
