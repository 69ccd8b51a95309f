/*
 * Layout leaf whose getProperties returns the ElementProperties it was built with, the same
 * instance on every call.
 */
package unnamed;

/**
 * Layout node showing an image; it has no child nodes.
 */
public final class ImageElement extends Element {
    public final ElementProperties value;

    public ImageElement(ElementProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
