// Stand-in for material's SwipeDismissBehavior (AAR only): the drag helper that settles a swiped
// view and the listener told when the view is dismissed.
package com.google.android.material.behavior;

import android.view.View;

import unnamed.DragHelper;

/**
 * Does not extend CoordinatorLayout.Behavior, as Material's does.
 */
public class SwipeDismissBehavior {
    /**
     * Told when a swiped view is dismissed.
     */
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public DragHelper dragHelper;
    public OnDismissListener listener;
    public int swipeDirection;

    /** Whether view may be swiped away; every view may, unless a subclass says otherwise. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
