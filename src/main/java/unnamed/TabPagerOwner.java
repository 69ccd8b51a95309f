/*
 * Holds the BasePager that pages through the tabs' contents.
 */
package unnamed;

/**
 * Owns the pager that shows the tabs' contents.
 */
public final class TabPagerOwner {
    public final BasePager pager;

    public TabPagerOwner(BasePager pager) {
        this.pager = pager;
    }
}
