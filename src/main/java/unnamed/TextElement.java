/*
 * Leaf layout node: getProperties returns the ElementProperties given at construction, unchanged.
 */
package unnamed;

/**
 * Layout node showing a text; it has no child nodes.
 */
public final class TextElement extends Element {
    public final ElementProperties value;

    public TextElement(ElementProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
