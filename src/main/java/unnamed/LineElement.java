/*
 * A leaf Element that returns, unchanged, the ElementProperties given at construction.
 */
package unnamed;

/**
 * Layout node showing a slider line; it has no child nodes.
 */
public final class LineElement extends Element {
    public final ElementProperties value;

    public LineElement(ElementProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
