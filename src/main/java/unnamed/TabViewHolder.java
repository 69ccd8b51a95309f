/*
 * Ties one tab's view and TabItem to its adapter and index; bind passes the view and item to the
 * adapter's shared binder, which fills the view.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * The view of tab index of a tabs adapter; bind fills it with the tab's content.
 */
public final class TabViewHolder {
    public final TabsAdapter adapter;
    public final ViewGroup view;
    public final TabItem tab;
    public final int index;

    public TabViewHolder(TabsAdapter adapter, ViewGroup view, TabItem tab, int index) {
        this.adapter = adapter;
        this.view = view;
        this.tab = tab;
        this.index = index;
    }

    public void bind() {
        this.adapter.binder.invoke(this.view, this.tab);
    }
}
