/*
 * Groups several chain elements into one. The array is stored as passed, so later changes to it
 * show through.
 */
package unnamed;

/**
 * A chain of elements kept in the given order.
 */
public final class CompositeChainElement implements ChainElement {
    public final ChainElement[] elements;

    public CompositeChainElement(ChainElement[] elements) {
        this.elements = elements;
    }
}
