package unnamed;

import java.util.WeakHashMap;

/**
 * Tracks which visibility actions of a component's views are pending; its storage helper
 * dispatches them.
 */
public final class VisibilityTracker {
    public final ContentBridge bridge;
    public final Object storageHelper;
    public final Object viewActions = new WeakHashMap();

    public VisibilityTracker(ContentBridge bridge, DivStorageHelper storageHelper) {
        this.bridge = bridge;
        this.storageHelper = storageHelper;
    }
}
