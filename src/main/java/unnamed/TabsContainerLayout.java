/*
 * A vertical LinearLayout for tab titles and pager; its collapsible bottom padding is simply its
 * current bottom padding.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The layout holding the tab titles and their pager; its bottom padding collapses into the height
 * of each tab's content.
 */
public class TabsContainerLayout extends LinearLayout {
    public TabsContainerLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public int getCollapsiblePaddingBottom() {
        return getPaddingBottom();
    }
}
