/*
 * Base class for CoordinatorLayout child behaviors, supplying do-nothing defaults. Every boolean
 * hook returns false, every void hook does nothing, and saving state returns the shared empty
 * state. Subclasses must implement only onLayoutChild and override whichever other callbacks they
 * need.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior {
    public boolean onInterceptTouchEvent(CoordinatorLayout layout, View child, MotionEvent event) {
        return false;
    }

    /**
     * The one abstract hook, so every concrete behavior must supply its own child layout.
     */
    public abstract boolean onLayoutChild(CoordinatorLayout layout, View child, int i);

    public boolean onLayoutDependent(CoordinatorLayout layout, View child, View view) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout layout, View child, int i, int j, int k) {
        return false;
    }

    public boolean onRequestChildRectangle(CoordinatorLayout layout, View view, Rect rect, boolean immediate) {
        return false;
    }

    public boolean onStartNestedScroll(CoordinatorLayout layout, View child, View view, int i, int j) {
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout layout, View child, MotionEvent event) {
        return false;
    }

    public void onAttachedTo(BehaviorLayoutParams params) {
    }

    public void onDetachedFromLayout(CoordinatorLayout layout, View view) {
    }

    public boolean blocksInteractionBelow(View view) {
        return false;
    }

    /**
     * The default leaves the consumed array unchanged.
     */
    public void onNestedScrollAccepted(CoordinatorLayout layout, View child, View view, int i, int j, int[] consumed, int k) {
    }

    public void onNestedPreScroll(CoordinatorLayout layout, View child, int i, int j, int k, int[] consumed) {
    }

    public boolean onRequestRectOnScreen(View view, Rect rect) {
        return false;
    }

    public void onRestoreInstanceState(View child, Parcelable state) {
    }

    /**
     * Returns the framework's shared EMPTY_STATE instance rather than null.
     */
    public Parcelable onSaveInstanceState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public void onStopNestedScroll(CoordinatorLayout layout, View view, View child, int i) {
    }

    public boolean isDependentOn(View view, View dependency) {
        return false;
    }

    public void onReset() {
    }
}
