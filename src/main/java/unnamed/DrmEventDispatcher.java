/*
 * Delivers one DRM event when called, with no arguments or result.
 */
package unnamed;

/**
 * Sends one DRM session event to the listeners registered for it.
 */
public interface DrmEventDispatcher {
    void dispatch();
}
