/*
 * Lets a DRM session be released, reporting through the given dispatcher.
 */
package unnamed;

/**
 * A DRM session; release drops one reference and reports through the event dispatcher.
 */
public interface DrmSession {
    void release(DrmEventDispatcher eventDispatcher);
}
