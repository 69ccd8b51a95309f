/*
 * Margin params that also carry the owning holder and a rect for decoration insets; the rect
 * object is fixed, and only its values change.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * Layout params of a list item: its holder and the decoration insets around it.
 */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public ItemHolder holder;
    public final Rect insets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
