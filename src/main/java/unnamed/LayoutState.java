/*
 * Walks item positions during a layout pass. getNextView returns the view at currentPosition and
 * steps that position by itemDirection. It draws views from the recycler, or, when scrapList is
 * set, only from that list of held items. In the scrap case, assignNearestPosition moves
 * currentPosition to the closest remaining scrap item ahead in itemDirection, or to -1 when none
 * is left.
 */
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

    public final void assignNearestPosition(View view) {
        int size = this.scrapList.size();
        int closestDistance = Integer.MAX_VALUE;
        View closest = null;
        for (int i = 0; i < size; i++) {
            View candidate = ((ItemHolder) this.scrapList.get(i)).itemView;
            ItemLayoutParams layoutParams = (ItemLayoutParams) candidate.getLayoutParams();
            if (candidate != view && !layoutParams.holder.isRemoved()) {
                // Distance is measured along itemDirection, so removed items, the view just
                // returned and items behind the cursor are skipped; for example, currentPosition 5
                // with direction -1 gives an item at 3 the distance 2 and an item at 7 the
                // distance -2.
                int distance = (layoutParams.holder.getLayoutPosition() - this.currentPosition) * this.itemDirection;
                if (distance >= 0 && distance < closestDistance) {
                    closest = candidate;
                    // A distance of zero cannot be beaten, so the scan stops there;
                    // closestDistance is only updated for positive distances.
                    if (distance == 0) {
                        break;
                    }
                    closestDistance = distance;
                }
            }
        }
        if (closest == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((ItemLayoutParams) closest.getLayoutParams()).holder.getLayoutPosition();
        }
    }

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
            // With a scrap list, a missing position returns null rather than falling back to the
            // recycler, and currentPosition is left unchanged.
            return null;
        }
        View view = recycler.getViewForPosition(this.currentPosition);
        this.currentPosition += this.itemDirection;
        return view;
    }
}
