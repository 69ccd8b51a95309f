package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A paged container. Window insets reach every page in full; the container keeps, per side, what
 * all pages leave unconsumed.
 */
public class PagerLayout extends FrameLayout {
    public PagerLayout(Context context) {
        super(context);
        ViewInsets.setOnApplyWindowInsetsListener(this, new TypedHolder(this));
    }
}
