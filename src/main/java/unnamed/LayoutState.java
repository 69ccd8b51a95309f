package unnamed;

import android.view.View;

import java.util.List;

public final class LayoutState {
    public boolean isActive;
    public int offset;
    public int availableSpace;
    public int currentPosition;
    public int itemDirection;
    public int extraSpace;
    public int scrollOffset;
    public int lastPosition;
    public int itemCount;
    public int firstPosition;
    public List scrapList;
    public boolean isPreLayout;

    /**
     * Moves currentPosition to the nearest scrap item ahead in itemDirection, skipping the given
     * view and removed items. Distance is (position - currentPosition) * itemDirection. For
     * example, at 5 going +1 with scrap at 3, 7 and 9, the distances are -2, 2 and 4, so 7 is
     * chosen. When no item lies ahead, the position becomes -1.
     */
    public final void assignNearestPosition(View view) {
        int size = this.scrapList.size();
        int i2 = Integer.MAX_VALUE;
        View view3 = null;
        for (int i3 = 0; i3 < size; i3++) {
            View view4 = ((ItemHolder) this.scrapList.get(i3)).itemView;
            ItemLayoutParams layoutParams = (ItemLayoutParams) view4.getLayoutParams();
            if (view4 != view && !layoutParams.holder.isRemoved()) {
                int c = (layoutParams.holder.getLayoutPosition() - this.currentPosition) * this.itemDirection;
                if (c >= 0 && c < i2) {
                    view3 = view4;
                    // An exact hit cannot be beaten, so the scan stops there.
                    if (c == 0) {
                        break;
                    }
                    i2 = c;
                }
            }
        }
        if (view3 == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((ItemLayoutParams) view3.getLayoutParams()).holder.getLayoutPosition();
        }
    }

    /**
     * While a scrap list is set, views come only from it, and a missing position returns null
     * instead of asking the recycler. Otherwise the recycler supplies the view and the position
     * steps by itemDirection.
     */
    public final View getNextView(ItemRecycler recycler) {
        if (this.scrapList != null) {
            int size = this.scrapList.size();
            for (int i = 0; i < size; i++) {
                View view = ((ItemHolder) this.scrapList.get(i)).itemView;
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                if (!layoutParams.holder.isRemoved() && this.currentPosition == layoutParams.holder.getLayoutPosition()) {
                    assignNearestPosition(view);
                    return view;
                }
            }
            return null;
        }
        View d = recycler.getViewForPosition(this.currentPosition);
        this.currentPosition += this.itemDirection;
        return d;
    }
}
