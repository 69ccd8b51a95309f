/*
 * Holds the blocking queue that requests are handed on to.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * Hands requests on to the network queue.
 */
public class RequestDispatcher {
    public final BlockingQueue requestQueue;

    public RequestDispatcher(BlockingQueue requestQueue) {
        this.requestQueue = requestQueue;
    }
}
