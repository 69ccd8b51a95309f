/*
 * Leaf layout element whose properties come from the constructor and stay fixed; getProperties
 * returns that same object.
 */
package unnamed;

/**
 * Layout node showing a blank input; it has no child nodes.
 */
public final class BlankElement extends Element {
    public final ElementProperties value;

    public BlankElement(ElementProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
