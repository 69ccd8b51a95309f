/*
 * Mirrors page indices in right-to-left layouts so callers count pages from the start edge, while
 * the base pager keeps its own order. Getting, setting and selecting pages each convert through
 * count minus index minus one, and added listeners are wrapped.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ReversibleViewPager extends BasePager {
    public final HashMap wrappers = new HashMap<>();

    public ReversibleViewPager(Context context) {
        super(context);
    }

    @Override // unnamed.BasePager
    public final void addOnPageChangeListener(PageChangeListener listener) {
        // Each listener is registered through a wrapper, which is stored in wrappers under the
        // original listener; the listener list is created on first add.
        ReversedPageChangeListener wrapper = new ReversedPageChangeListener(this, listener);
        wrappers.put(listener, wrapper);
        if (this.pageChangeListeners == null) {
            this.pageChangeListeners = new ArrayList();
        }
        this.pageChangeListeners.add(wrapper);
    }

    @Override // unnamed.BasePager
    public int getCurrentItem() {
        int currentItem = super.getCurrentItem();
        PageAdapter adapter = getAdapter();
        if (adapter != null && CommonUtils.isLayoutRtl(this)) {
            // With 5 pages, internal item 0 is reported as 4 and internal item 3 as 1.
            return adapter.getCount() - currentItem - 1;
        }
        return currentItem;
    }

    @Override // unnamed.BasePager
    public void setCurrentItem(int i) {
        PageAdapter adapter = getAdapter();
        if (adapter != null && CommonUtils.isLayoutRtl(this)) {
            i = adapter.getCount() - i - 1;
        }
        super.setCurrentItem(i);
    }

    @Override // unnamed.BasePager
    public final void onPageSelected(int i) {
        PageAdapter adapter = getAdapter();
        if (adapter != null && CommonUtils.isLayoutRtl(this)) {
            // The index is mirrored before the pending-populate flag is cleared and the page
            // selected.
            i = adapter.getCount() - i - 1;
        }
        this.populatePending = false;
        selectPage(i);
    }
}
