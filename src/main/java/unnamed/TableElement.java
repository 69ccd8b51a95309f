/*
 * A layout Element carrying a plain ElementProperties, returned unchanged by getProperties; it
 * adds no state of its own.
 */
package unnamed;

/**
 * Layout node showing a table of switches; it has no child nodes.
 */
public final class TableElement extends Element {
    public final ElementProperties value;

    public TableElement(ElementProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
