/*
 * Holds one SourceItem as a HolderBase.
 */
package unnamed;

public final class SourceHolder extends HolderBase {
    public final SourceItem source;

    public SourceHolder(SourceItem sourceItem) {
        this.source = sourceItem;
    }
}
