/*
 * Wraps list-style element properties and returns them unchanged from getProperties.
 */
package unnamed;

/**
 * Layout node for a pager showing one item at a time.
 */
public final class MaskElement extends Element {
    public final ElementListProperties value;

    public MaskElement(ElementListProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
