/*
 * Exposes a parent ViewGroup's paddings and children by delegation.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out a list's children: its width and the list's paddings and children.
 */
public final class LayoutController {
    public final ViewGroup parent;
    /**
     * A plain field that nothing here sets; it stays 0 until a caller assigns it.
     */
    public int width;

    public LayoutController(ViewGroup parent) {
        this.parent = parent;
    }

    public int getPaddingLeft() {
        return parent.getPaddingLeft();
    }

    public int getPaddingRight() {
        return parent.getPaddingRight();
    }

    public View getChildAt(int index) {
        return parent.getChildAt(index);
    }
}
