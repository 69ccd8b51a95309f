/*
 * Immutable pairing of a framework AccessibilityNodeInfo with an int mode; the node is reached
 * directly through the public info field.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a framework AccessibilityNodeInfo; callers reach the node through info.
 */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;
    public final int mode;

    public NodeInfoWrapper(AccessibilityNodeInfo info, int mode) {
        this.info = info;
        this.mode = mode;
    }
}
