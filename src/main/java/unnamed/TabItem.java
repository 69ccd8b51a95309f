/*
 * An immutable bundle for one tab: its content, the ExpressionResolver for reading its values and
 * the display metrics for converting sizes, handed together to the binder.
 */
package unnamed;

import android.util.DisplayMetrics;

/**
 * One tab as the tabs adapter shows it: its content, the resolver its values are read with and the
 * display metrics its sizes convert with.
 */
public final class TabItem {
    public final TabContent content;
    public final ExpressionResolver resolver;
    public final DisplayMetrics displayMetrics;

    public TabItem(TabContent content, ExpressionResolver resolver, DisplayMetrics displayMetrics) {
        this.content = content;
        this.resolver = resolver;
        this.displayMetrics = displayMetrics;
    }
}
