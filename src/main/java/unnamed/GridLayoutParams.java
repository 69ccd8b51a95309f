/*
 * Margin layout params that also carry a position and a span for a child view. The copy
 * constructor keeps the source's margins and span but not its position.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridLayoutParams extends ViewGroup.MarginLayoutParams {
    public int position;
    public int span;

    public GridLayoutParams(GridLayoutParams layoutParams) {
        super((ViewGroup.MarginLayoutParams) layoutParams);
        this.span = 0;
        this.span = layoutParams.span;
    }

    public GridLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        // Params converted from a generic LayoutParams start with span 0; the remaining
        // constructors also leave span at its default of 0.
        this.span = 0;
    }

    public GridLayoutParams(int width, int height) {
        super(width, height);
    }

    public GridLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }
}
