/*
 * Holds one framework CollectionItemInfo in a public final field, set once by the constructor,
 * with no behaviour of its own.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a framework CollectionItemInfo built for a node.
 */
public final class CollectionItemWrapper {
    public final AccessibilityNodeInfo.CollectionItemInfo info;

    public CollectionItemWrapper(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }
}
