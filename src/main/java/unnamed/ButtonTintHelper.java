/*
 * Reads a compound button's tint and tint mode once from XML, remembers which of the two were
 * given, and applies them to the button drawable. hasButtonTint and hasButtonTintMode decide what
 * is applied, so a button that has neither keeps its drawable untouched.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Keeps the tint of a compound button's button drawable and applies it to a mutated copy of the
 * drawable. skipNextApply lets the button's setButtonDrawable tell the helper's own re-set of the
 * tinted drawable from a new drawable.
 */
public final class ButtonTintHelper {
    /**
     * android:buttonTint and android:buttonTintMode, in ascending order as obtainStyledAttributes
     * needs.
     */
    private static final int[] ATTRS = {android.R.attr.buttonTint, android.R.attr.buttonTintMode};

    public final CompoundButton view;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasButtonTint;
    public boolean hasButtonTintMode;
    public boolean skipNextApply;

    public ButtonTintHelper(CompoundButton view) {
        this.view = view;
    }

    /**
     * Reads the button tint and tint mode from XML (attrs, then the default style) and applies
     * them.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // TypedArray indexes follow ATTRS order, 0 for the tint list and 1 for the mode;
        // defStyleRes 0 leaves defStyleAttr as the only source of defaults.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                buttonTintList = a.getColorStateList(0);
                hasButtonTint = true;
            }
            if (a.hasValue(1)) {
                // Example: the XML mode src_in is stored as 5 and parses to
                // PorterDuff.Mode.SRC_IN.
                buttonTintMode = parseTintMode(a.getInt(1, -1), null);
                hasButtonTintMode = true;
            }
        } finally {
            // Runs even when a read throws, returning the TypedArray to the framework; it must not
            // be used afterwards.
            a.recycle();
        }
        applyButtonTint();
    }

    /**
     * Tints a mutated copy of the current button drawable and sets it back on the button.
     */
    public void applyButtonTint() {
        Drawable drawable = view.getButtonDrawable();
        if (drawable != null && (hasButtonTint || hasButtonTintMode)) {
            // mutate gives the drawable its own state, so tinting this button does not tint other
            // buttons that share the same drawable resource.
            drawable = drawable.mutate();
            if (hasButtonTint) {
                drawable.setTintList(buttonTintList);
            }
            if (hasButtonTintMode) {
                drawable.setTintMode(buttonTintMode);
            }
            // A tint list picks the right colour only once the drawable has the button's current
            // state, such as checked or pressed.
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
            // Setting the mutated drawable back makes the button use and redraw it.
            view.setButtonDrawable(drawable);
        }
    }

    /**
     * The blend mode of an XML tint mode value (3 src_over, 5 src_in, 9 src_atop, 14 multiply,
     * 15 screen, 16 add); other values give defaultMode.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3: return PorterDuff.Mode.SRC_OVER;
            case 5: return PorterDuff.Mode.SRC_IN;
            case 9: return PorterDuff.Mode.SRC_ATOP;
            case 14: return PorterDuff.Mode.MULTIPLY;
            case 15: return PorterDuff.Mode.SCREEN;
            case 16: return PorterDuff.Mode.ADD;
            default: return defaultMode;
        }
    }
}
