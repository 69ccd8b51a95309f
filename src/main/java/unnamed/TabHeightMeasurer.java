/*
 * Computes the height one tab's content needs at a fixed width, plus the tab layout's collapsible
 * bottom padding. A fixed-size height spec is converted straight to pixels; otherwise the tab's
 * view is taken from the adapter's cache, or created and cached, then bound and measured.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class TabHeightMeasurer {
    public final TabPagerOwner owner;
    public final int width;
    public final int maxHeight;

    public TabHeightMeasurer(TabPagerOwner owner, int width, int maxHeight) {
        this.owner = owner;
        this.width = width;
        this.maxHeight = maxHeight;
    }

    /**
     * Returns -1 when the adapter has no tab data; i must be a valid index into the tab list.
     */
    public final int measureTabHeight(int i) {
        TabsAdapter adapter = (TabsAdapter) this.owner.pager.adapter;
        TabsData tabsData = adapter.tabsData;
        int height = -1;
        if (tabsData != null) {
            TabsContainerLayout tabsLayout = adapter.tabsLayout;
            // Padding counts as 0 when no tabs layout is attached.
            int bottomPadding = tabsLayout != null ? tabsLayout.getCollapsiblePaddingBottom() : 0;
            List tabs = adapter.tabsData.getTabs();
            DebugLogger.check("Tab index is out ouf bounds!", i >= 0 && i < tabs.size());
            TabItem tab = (TabItem) tabs.get(i);
            SizeSpec heightSpec = tab.content.div.getBase().getHeight();
            ExpressionResolver resolver = tab.resolver;
            DisplayMetrics metrics = tab.displayMetrics;
            Integer fixedHeight;
            if (heightSpec instanceof FixedSizeSpec) {
                fixedHeight = SizeUtils.toPixels(heightSpec, metrics, resolver, null);
            } else {
                fixedHeight = null;
            }
            int contentHeight;
            if (fixedHeight != null) {
                contentHeight = fixedHeight;
            } else {
                TabViewMap tabViews = adapter.tabViews;
                TabViewHolder holder = (TabViewHolder) tabViews.get(Integer.valueOf(i));
                View view;
                if (holder == null) {
                    ViewGroup group = (ViewGroup) adapter.viewFactory.createView(adapter.tabViewType);
                    holder = new TabViewHolder(adapter, group, tab, i);
                    // Caching the new holder lets later measurements reuse the same view.
                    tabViews.put(i, holder);
                    view = group;
                } else {
                    view = holder.view;
                }
                holder.bind();
                // Forcing layout makes the following measure run again instead of reusing an
                // earlier result for the same specs.
                view.forceLayout();
                // When the height spec converts to -1, maxHeight is passed as the height spec;
                // otherwise the height is left unconstrained.
                int heightMeasureSpec = SizeUtils.toPixels(tab.content.div.getBase().getHeight(), metrics, resolver, null) == -1
                        ? this.maxHeight
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // Content is measured at exactly the given width.
                view.measure(View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY), heightMeasureSpec);
                contentHeight = view.getMeasuredHeight();
            }
            // For example, content measured at 200 px with 16 px padding gives 216.
            height = contentHeight + bottomPadding;
        }
        return height;
    }
}
