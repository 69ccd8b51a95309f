/*
 * Wraps the tab list properties as a layout node and returns them as its properties.
 */
package unnamed;

/**
 * Layout node for tabs; its items are GroupItems.
 */
public final class GroupElement extends Element {
    public final ElementListProperties value;

    public GroupElement(ElementListProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
