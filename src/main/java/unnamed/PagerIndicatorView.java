package unnamed;

import android.content.Context;
import android.view.View;

/** The pager indicator view: it draws its items with the style it is given. */
public class PagerIndicatorView extends View {
    public IndicatorStyle style;

    public PagerIndicatorView(Context context) {
        super(context);
    }

    public void setStyle(IndicatorStyle style) {
        this.style = style;
        requestLayout();
        invalidate();
    }
}
