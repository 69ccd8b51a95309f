/*
 * Frame layout used as a pager, where each child's index is its page number and only the current
 * one is visible. setCurrentItem clamps the request, updates visibility, then notifies listeners
 * through onPageSelected.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * A pager showing one page at a time: its children are the pages, in order, and only the current
 * one is visible. Selecting a page notifies the page-change listeners.
 */
public class BasePager extends FrameLayout {
    /**
     * Created on the first addOnPageChangeListener; while it is null, selectPage has no one to
     * notify.
     */
    public ArrayList pageChangeListeners;
    /** True from a page change until its selection has been dispatched. */
    public boolean populatePending;
    public PageAdapter adapter;
    /**
     * Starts at 0, so the first child added is shown before any page is selected.
     */
    private int currentItem;

    public BasePager(Context context) {
        super(context);
    }

    public PageAdapter getAdapter() {
        return this.adapter;
    }

    public void addOnPageChangeListener(PageChangeListener listener) {
        if (this.pageChangeListeners == null) {
            this.pageChangeListeners = new ArrayList();
        }
        this.pageChangeListeners.add(listener);
    }

    public int getCurrentItem() {
        return this.currentItem;
    }

    /**
     * Moves to page i (clamped to the adapter's pages); a change is dispatched through
     * onPageSelected.
     */
    public void setCurrentItem(int i) {
        // With no adapter or no pages, the call is ignored and the current item stays as it is.
        if (this.adapter == null || this.adapter.getCount() <= 0) {
            return;
        }
        // Clamping example: with 5 pages, 9 becomes 4 and -2 becomes 0.
        int item = Math.max(0, Math.min(i, this.adapter.getCount() - 1));
        // Selecting the current page again changes nothing and notifies no one.
        if (item == this.currentItem) {
            return;
        }
        this.currentItem = item;
        this.populatePending = true;
        // Visibility is updated before listeners run, so they see the new page already shown.
        showCurrentPage();
        onPageSelected(item);
    }

    /**
     * Called with the newly current page.
     */
    public void onPageSelected(int i) {
        this.populatePending = false;
        selectPage(i);
    }

    /**
     * Tells every page-change listener that page i is selected.
     */
    public final void selectPage(int i) {
        if (this.pageChangeListeners == null) {
            return;
        }
        for (Object listener : this.pageChangeListeners) {
            ((PageChangeListener) listener).onPageSelected(i);
        }
    }

    /** A page added shows only while it is the current one. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // This runs after super, so the child already has its index in the layout.
        child.setVisibility(indexOfChild(child) == this.currentItem ? VISIBLE : GONE);
    }

    private void showCurrentPage() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == this.currentItem ? VISIBLE : GONE);
        }
    }
}
