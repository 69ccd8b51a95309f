/*
 * Carries the ListenerRegistry that a ListenerThread is constructed with.
 */
package unnamed;

/**
 * Options a ListenerThread is built with; listeners may be null when none are registered.
 */
public final class ThreadOptions {
    public final ListenerRegistry listeners;

    public ThreadOptions(ListenerRegistry listeners) {
        this.listeners = listeners;
    }
}
