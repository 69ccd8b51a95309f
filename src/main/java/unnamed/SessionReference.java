/*
 * Handle to a shared DRM session that its holder must release.
 */
package unnamed;

/**
 * A reference to a DRM session that its holder gives up with release().
 */
public interface SessionReference {
    /**
     * Called when the holder no longer needs the session.
     */
    void release();
}
