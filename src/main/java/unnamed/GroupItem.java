/*
 * Pairs a tab's title with the layout node shown for it.
 */
package unnamed;

/**
 * One tab: its title and content node.
 */
public class GroupItem {
    public final String title;
    public final Element element;

    public GroupItem(String title, Element element) {
        this.title = title;
        this.element = element;
    }
}
