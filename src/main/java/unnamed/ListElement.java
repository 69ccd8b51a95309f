package unnamed;

/**
 * Layout node showing a list selector; it has no child nodes.
 */
public final class ListElement extends Element {
    public final ElementProperties value;

    public ListElement(ElementProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
