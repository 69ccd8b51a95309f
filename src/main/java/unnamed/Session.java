/*
 * Plain pair of a controller and a store, both null when made with the no-argument constructor.
 */
package unnamed;

/**
 * A session made by a SessionFactory.
 */
public class Session {
    public final Object controller;
    public final Object store;

    public Session() {
        this(null, null);
    }

    /**
     * A storage session: the controller that loads and caches, and the raw store.
     */
    public Session(Object controller, Object store) {
        // Both kept as given; nothing here checks them for null.
        this.controller = controller;
        this.store = store;
    }
}
