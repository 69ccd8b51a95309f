/*
 * Holds the one state cache it was given; the cache is shared, not copied.
 */
package unnamed;

/**
 * Keeps a card's state cache and switches states in it.
 */
public final class DivStateManager {
    public final DivStateCache cache;

    public DivStateManager(DivStateCache cache) {
        this.cache = cache;
    }
}
