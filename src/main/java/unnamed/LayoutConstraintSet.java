/*
 * Snapshots child layout params from an inflated layout into a map keyed by boxed view id. Each
 * inflate call discards the previous contents first.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * A set of constraints taken from a layout: each child of the layout's root, by id, with its layout
 * params.
 */
public final class LayoutConstraintSet {
    public final HashMap constraints = new HashMap();

    /**
     * Inflates the layout layoutId and replaces the constraints with those of its root's children.
     * A root that is not a ViewGroup has no children, so the constraints stay empty.
     */
    public void inflate(Context context, int layoutId) {
        // Passing no parent inflates the root detached; the children still get params from the
        // root as their parent.
        View root = LayoutInflater.from(context).inflate(layoutId, null);
        constraints.clear();
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                // Children without an id share the key -1 (View.NO_ID). When two children have
                // equal ids, the later child overwrites the earlier one.
                constraints.put(child.getId(), child.getLayoutParams());
            }
        }
    }
}
