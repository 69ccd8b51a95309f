/*
 * Base class of view models. clear() marks the model cleared, closes each Closeable held in tags
 * while holding the tags' lock, and then calls the subclass hook onCleared.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;

/**
 * A view model: survives its screen's recreation until its store clears it. Tags hold objects tied
 * to its life; closeable tags are closed when it is cleared.
 */
public abstract class ViewModelBase {
    public final HashMap tags = new HashMap();
    /**
     * The field is volatile, so a clear on one thread is seen by readers on other threads.
     */
    public volatile boolean cleared;

    /**
     * Called once when the model is cleared; subclasses release their resources here.
     */
    public void onCleared() {
    }

    /**
     * Marks the model cleared, closes its closeable tags and calls onCleared.
     */
    public final void clear() {
        cleared = true;
        // Iterating under the map's lock keeps any other thread that also locks tags from changing
        // the map during the loop.
        synchronized (tags) {
            for (Object value : tags.values()) {
                if (value instanceof Closeable) {
                    try {
                        ((Closeable) value).close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // onCleared runs after the tags are closed, so a subclass cannot count on its closeable
        // tags still being open there.
        onCleared();
    }
}
