/*
 * Keeps the set it was built with by reference; the set is not copied.
 */
package unnamed;

import java.util.Set;

/**
 * The application's dispatcher of the event types in its set.
 */
public final class Dispatcher {
    public final Set types;

    public Dispatcher(Set types) {
        this.types = types;
    }
}
