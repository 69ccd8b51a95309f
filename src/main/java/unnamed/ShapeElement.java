/*
 * Leaf layout node whose properties are the ElementProperties it was built with.
 */
package unnamed;

/**
 * Layout node showing a shape indicator; it has no child nodes.
 */
public final class ShapeElement extends Element {
    public final ElementProperties value;

    public ShapeElement(ElementProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        // Returns the same instance every time; nothing is copied.
        return this.value;
    }
}
