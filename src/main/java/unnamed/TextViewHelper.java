/*
 * Keeps a tint list and a tint mode for a TextView's compound drawables and applies them to those
 * drawables. loadFromAttributes reads the two tint attributes from XML and tints at once. The
 * setters only store values, so a change shows only after a call to applyCompoundDrawablesTints.
 * Both the absolute and the relative drawable arrays are tinted, since either one can hold the
 * view's drawables.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Keeps the tint of a text view's compound drawables and applies it to each of them (absolute and
 * relative ones).
 */
public final class TextViewHelper {
    /**
     * android:drawableTint and android:drawableTintMode, in ascending order.
     */
    private static final int[] ATTRS = {android.R.attr.drawableTint, android.R.attr.drawableTintMode};

    public final TextView view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public TextViewHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Indexes 0 and 1 below are positions in ATTRS: the tint list first, then the tint mode.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                tintList = a.getColorStateList(0);
            }
            if (a.hasValue(1)) {
                tintMode = ButtonTintHelper.parseTintMode(a.getInt(1, -1), null);
            }
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            a.recycle();
        }
        applyCompoundDrawablesTints();
    }

    public void applyCompoundDrawablesTints() {
        // There is nothing to apply when neither value has been set, so untinted drawables are
        // left as they are.
        if (tintList == null && tintMode == null) {
            return;
        }
        tint(view.getCompoundDrawables());
        tint(view.getCompoundDrawablesRelative());
    }

    private void tint(Drawable[] drawables) {
        for (Drawable drawable : drawables) {
            if (drawable == null) {
                continue;
            }
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables that share the same resource.
            Drawable mutated = drawable.mutate();
            if (tintList != null) {
                mutated.setTintList(tintList);
            }
            if (tintMode != null) {
                mutated.setTintMode(tintMode);
            }
            // A tint list resolves its colour by state, so a stateful drawable takes the view's
            // current state to pick the colour now.
            if (mutated.isStateful()) {
                mutated.setState(view.getDrawableState());
            }
        }
    }

    public ColorStateList getCompoundDrawableTintList() {
        return tintList;
    }

    public PorterDuff.Mode getCompoundDrawableTintMode() {
        return tintMode;
    }

    public void setCompoundDrawableTintList(ColorStateList tint) {
        tintList = tint;
    }

    public void setCompoundDrawableTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
    }
}
