/*
 * Forwards a drawable's work to another drawable and relays its invalidation and scheduling back
 * out. setWrapped makes this wrapper the wrapped drawable's callback, and the callback methods
 * pass those requests on to this drawable's own callback, so a host view redraws when the wrapped
 * drawable changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A drawable that passes drawing, bounds, level, state and alpha to the drawable it wraps. */
public class DrawableWrapperBase extends Drawable implements WrappingDrawable, Drawable.Callback {
    private Drawable wrapped;

    public DrawableWrapperBase(Drawable drawable) {
        setWrapped(drawable);
    }

    public Drawable getWrapped() {
        return wrapped;
    }

    public void setWrapped(Drawable drawable) {
        if (wrapped != null) {
            // The old drawable is detached first, so it no longer invalidates this wrapper.
            wrapped.setCallback(null);
        }
        wrapped = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrapped != null) {
            // Bounds, level and state go through null checks, while drawing, size, alpha, color
            // filter and opacity require a wrapped drawable.
            wrapped.setBounds(bounds);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Returns whether the wrapped drawable changed, so the frame is redrawn only then.
        return wrapped != null && wrapped.setLevel(level);
    }

    @Override
    public boolean isStateful() {
        return wrapped != null && wrapped.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return wrapped != null && wrapped.setState(state);
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
