/*
 * A page adapter with one page per tab in tabsData; it holds the factory, view type and binder
 * used to build and fill tab views, and the map of views built so far.
 */
package unnamed;

/**
 * Pages of a tabs pager: one per tab of tabsData. Tab views of type tabViewType come from
 * viewFactory, are kept in tabViews by index, and binder fills one (ViewGroup, TabItem).
 */
public final class TabsAdapter extends PageAdapter {
    public TabsData tabsData;
    public final TabsContainerLayout tabsLayout;
    public final TabViewMap tabViews = new TabViewMap();
    public final ViewFactory viewFactory;
    public final String tabViewType;
    public final BiCallback binder;

    public TabsAdapter(TabsContainerLayout tabsLayout, ViewFactory viewFactory, String tabViewType, BiCallback binder) {
        this.tabsLayout = tabsLayout;
        this.viewFactory = viewFactory;
        this.tabViewType = tabViewType;
        this.binder = binder;
    }

    @Override
    public int getCount() {
        // No tabsData yet means zero pages, so the pager can exist before data arrives.
        return this.tabsData == null ? 0 : this.tabsData.getTabs().size();
    }
}
