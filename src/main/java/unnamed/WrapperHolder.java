/*
 * Keeps one WrappedItem as the delegate of a WrapperBase.
 */
package unnamed;

public final class WrapperHolder extends WrapperBase {
    public final WrappedItem delegate;

    public WrapperHolder(WrappedItem wrappedItem) {
        this.delegate = wrappedItem;
    }
}
