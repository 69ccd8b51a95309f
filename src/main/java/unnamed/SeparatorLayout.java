/*
 * LinearLayout subclass that passes item separator flags straight to the platform dividers. It
 * also stores a separate line-separator setting and requests a new layout when that changes.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A container layout drawing separators between its items (LinearLayout dividers) and keeping
 * where separators go between its lines.
 */
public class SeparatorLayout extends LinearLayout {
    public int showLineSeparators;

    public SeparatorLayout(Context context) {
        super(context);
    }

    /**
     * flags: 1 before the first item, 2 between items, 4 after the last.
     */
    public void setShowSeparators(int flags) {
        // LinearLayout's SHOW_DIVIDER_BEGINNING, MIDDLE and END constants have these same values,
        // so flags combine: 3 means before the first item and between items.
        setShowDividers(flags);
    }

    public void setShowLineSeparators(int flags) {
        this.showLineSeparators = flags;
        // A new value only takes effect at the next layout pass, so one is requested.
        requestLayout();
    }
}
