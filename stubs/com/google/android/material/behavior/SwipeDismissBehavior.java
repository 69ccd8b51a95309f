// Stand-in for material's SwipeDismissBehavior (AAR only): the drag helper that settles a swiped
// view and the listener told when the view is dismissed.
package com.google.android.material.behavior;

import android.view.View;

import unnamed.DragHelper;

public class SwipeDismissBehavior {
    /**
     * Told when a swiped view is dismissed.
     */
    public interface OnDismissListener {
        void onDismiss(View view);

        void onDragStateChanged(int state);
    }

    public DragHelper a;
    public OnDismissListener listener;

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }
}
