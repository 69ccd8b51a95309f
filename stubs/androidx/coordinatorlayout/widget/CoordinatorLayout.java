// Stand-in for androidx.coordinatorlayout:coordinatorlayout CoordinatorLayout (AAR only).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BehaviorLayoutParams;
import unnamed.LayoutBehavior;

/**
 * Lays out its children on top of each other inside its padding and lets each child's
 * LayoutBehavior take over measuring, layout, touches, nested scrolls and dependent updates. The
 * hooks are called in the shapes LayoutBehavior declares: onNestedScrollAccepted(layout, child,
 * target, dx, dy, consumed, type) before the target scrolls, onNestedPreScroll(layout, child,
 * type, dxUnconsumed, dyUnconsumed, consumed) with what the target left over.
 */
public class CoordinatorLayout extends ViewGroup {
    /**
     * The child whose behavior took over the current touch stream, or null.
     */
    public View touchingChild;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    private static LayoutBehavior behaviorOf(View child) {
        LayoutParams params = child.getLayoutParams();
        return params instanceof BehaviorLayoutParams ? ((BehaviorLayoutParams) params).behavior : null;
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof BehaviorLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new BehaviorLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        BehaviorLayoutParams params = new BehaviorLayoutParams(p.width, p.height);
        if (p instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) p;
            params.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        return params;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutBehavior behavior = behaviorOf(child);
            if (behavior == null || !behavior.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutBehavior behavior = behaviorOf(child);
            if (behavior == null || !behavior.onLayoutChild(this, child, getLayoutDirection())) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        // Children that depend on another child hear about its new place.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutBehavior behavior = behaviorOf(child);
            if (behavior == null) {
                continue;
            }
            for (int j = 0; j < count; j++) {
                View dependency = getChildAt(j);
                if (dependency != child && behavior.isDependentOn(child, dependency)) {
                    behavior.onLayoutDependent(this, child, dependency);
                }
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        LayoutBehavior behavior = behaviorOf(child);
        if (behavior != null) {
            behavior.onDetachedFromLayout(this, child);
        }
        if (touchingChild == child) {
            touchingChild = null;
        }
    }

    /**
     * Offers the event to the behaviors from the top child down; a behavior that intercepts takes
     * the stream, one that blocks interaction below stops the search.
     */
    private boolean offerTouch(MotionEvent ev, boolean intercept) {
        if (touchingChild != null) {
            LayoutBehavior behavior = behaviorOf(touchingChild);
            return behavior != null && (intercept ? behavior.onInterceptTouchEvent(this, touchingChild, ev)
                    : behavior.onTouchEvent(this, touchingChild, ev));
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            LayoutBehavior behavior = behaviorOf(child);
            if (behavior == null) {
                continue;
            }
            if (intercept ? behavior.onInterceptTouchEvent(this, child, ev) : behavior.onTouchEvent(this, child, ev)) {
                touchingChild = child;
                return true;
            }
            if (behavior.blocksInteractionBelow(child)) {
                return false;
            }
        }
        return false;
    }

    private void endTouch(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchingChild = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchingChild = null;
        }
        boolean intercepted = offerTouch(ev, true);
        endTouch(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = offerTouch(ev, false);
        endTouch(ev);
        return handled;
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        LayoutBehavior behavior = behaviorOf(child);
        if (behavior != null && behavior.onRequestChildRectangle(this, child, rectangle, immediate)) {
            return true;
        }
        return super.requestChildRectangleOnScreen(child, rectangle, immediate);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        boolean accepted = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutBehavior behavior = behaviorOf(view);
            if (behavior == null) {
                continue;
            }
            boolean accepts = behavior.onStartNestedScroll(this, view, target, nestedScrollAxes, 0);
            ((BehaviorLayoutParams) view.getLayoutParams()).nestedScrollAccepted = accepts;
            accepted |= accepts;
        }
        return accepted;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int consumedX = 0;
        int consumedY = 0;
        int[] step = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutBehavior behavior = behaviorOf(view);
            if (behavior == null || !((BehaviorLayoutParams) view.getLayoutParams()).nestedScrollAccepted) {
                continue;
            }
            step[0] = 0;
            step[1] = 0;
            behavior.onNestedScrollAccepted(this, view, target, dx, dy, step, 0);
            consumedX = dx > 0 ? Math.max(consumedX, step[0]) : Math.min(consumedX, step[0]);
            consumedY = dy > 0 ? Math.max(consumedY, step[1]) : Math.min(consumedY, step[1]);
        }
        consumed[0] = consumedX;
        consumed[1] = consumedY;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        int[] step = new int[2];
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutBehavior behavior = behaviorOf(view);
            if (behavior == null || !((BehaviorLayoutParams) view.getLayoutParams()).nestedScrollAccepted) {
                continue;
            }
            step[0] = 0;
            step[1] = 0;
            behavior.onNestedPreScroll(this, view, 0, dxUnconsumed, dyUnconsumed, step);
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LayoutBehavior behavior = behaviorOf(view);
            BehaviorLayoutParams params = view.getLayoutParams() instanceof BehaviorLayoutParams
                    ? (BehaviorLayoutParams) view.getLayoutParams() : null;
            if (behavior != null && params.nestedScrollAccepted) {
                behavior.onStopNestedScroll(this, view, target, 0);
            }
            if (params != null) {
                params.nestedScrollAccepted = false;
            }
        }
        super.onStopNestedScroll(target);
    }
}
