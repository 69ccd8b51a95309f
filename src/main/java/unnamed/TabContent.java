/*
 * Holds the DivElement that forms one tab's content.
 */
package unnamed;

/**
 * A tab's content: its div.
 */
public final class TabContent {
    public final DivElement div;

    public TabContent(DivElement div) {
        this.div = div;
    }
}
