/*
 * Abstract holder that keeps a list item's root view, fixed at construction.
 */
package unnamed;

import android.view.View;

/**
 * A list item's view holder: it keeps the item's root view.
 */
public abstract class BaseViewHolder {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
