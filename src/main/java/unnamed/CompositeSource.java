/*
 * Holds the handler and listeners that events go to, all fixed at construction.
 */
package unnamed;

/**
 * A media source made of child sources. Child events are forwarded, renumbered, to its listeners
 * on its event handler's thread.
 */
public final class CompositeSource {
    public final SystemHandler eventHandler;
    public final MediaEventListener eventListener;
    public final DrmEventListener drmListener;

    public CompositeSource(SystemHandler eventHandler, MediaEventListener eventListener, DrmEventListener drmListener) {
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.drmListener = drmListener;
        // Every construction increments the process-wide counter in ConcatenatingSource; nothing
        // here decrements it.
        ConcatenatingSource.instanceCount++;
    }
}
