/*
 * Base for a pager's page source. PagerIndicatorView draws one item per getCount, so a count of 0
 * draws no items.
 */
package unnamed;

/**
 * Supplies a pager's pages; the pager asks it how many there are.
 */
public abstract class PageAdapter {
    public abstract int getCount();
}
