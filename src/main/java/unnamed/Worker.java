/*
 * Declares a blocking message-reading job that can throw IOException, with stop.
 */
package unnamed;

import java.io.IOException;

/**
 * A blocking job run on a loader thread until it ends or is stopped.
 */
public interface Worker {
    void readMessages() throws IOException;

    void stop();
}
