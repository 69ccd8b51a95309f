/*
 * Tracks an adapter item's view together with its current position, its pre-layout position and
 * its state bits. The layout position prefers the pre-layout value while one has been recorded.
 */
package unnamed;

import android.view.View;

/**
 * A list item's view and where the adapter puts it. While a layout runs before the adapter's
 * changes (pre-layout), the position it had then is its layout position.
 */
public class ItemHolder {
    /**
     * A single bit within flags; other bits may be set alongside it, so always test it with a
     * mask, as isRemoved does.
     */
    public static final int FLAG_REMOVED = 8;

    public final View itemView;
    public int position = -1;
    public int preLayoutPosition = -1;
    public int flags;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    /**
     * Whether the item was removed from the adapter's data.
     */
    public final boolean isRemoved() {
        return (flags & FLAG_REMOVED) != 0;
    }

    public final int getLayoutPosition() {
        // -1 means no pre-layout position was recorded, so the current position is used;
        // preLayoutPosition 4 with position 6 gives 4.
        return preLayoutPosition == -1 ? position : preLayoutPosition;
    }
}
