/*
 * Tints a view's background from the backgroundTint attributes or from setter calls.
 * loadFromAttributes reads the two styled attributes. Every setter and background-change hook ends
 * in applySupportBackgroundTint, which tints a mutated background and syncs its drawable state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps a view's background tint and applies it to the (mutated) background drawable, again after
 * every background change and drawable state change.
 */
public final class BackgroundTintHelper {
    /**
     * android:backgroundTint and android:backgroundTintMode, in ascending order.
     */
    private static final int[] ATTRS = {android.R.attr.backgroundTint, android.R.attr.backgroundTintMode};

    public final View view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    /**
     * The resource the background was last set from, -1 when set as a drawable.
     */
    public int backgroundResId = -1;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            // Indices 0 and 1 follow the order of ATTRS; an absent attribute leaves its field as
            // it was.
            if (a.hasValue(0)) {
                tintList = a.getColorStateList(0);
            }
            if (a.hasValue(1)) {
                tintMode = ButtonTintHelper.parseTintMode(a.getInt(1, -1), null);
            }
        } finally {
            // The TypedArray is recycled even when reading it throws.
            a.recycle();
        }
        applySupportBackgroundTint();
    }

    public void applySupportBackgroundTint() {
        Drawable background = view.getBackground();
        // With no background, or with neither a tint list nor a mode set, the drawable is left
        // untouched.
        if (background == null || (tintList == null && tintMode == null)) {
            return;
        }
        // mutate gives this view its own drawable state, so the tint does not reach other
        // drawables loaded from the same resource.
        background = background.mutate();
        if (tintList != null) {
            background.setTintList(tintList);
        }
        if (tintMode != null) {
            background.setTintMode(tintMode);
        }
        // A stateful drawable needs the view's current state pushed in so its tint picks the right
        // colour now, not only at the next state change.
        if (background.isStateful()) {
            background.setState(view.getDrawableState());
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return tintList;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return tintMode;
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        tintList = tint;
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        applySupportBackgroundTint();
    }

    public void onSetBackgroundDrawable() {
        backgroundResId = -1;
        applySupportBackgroundTint();
    }

    public void onSetBackgroundResource(int resId) {
        backgroundResId = resId;
        applySupportBackgroundTint();
    }
}
