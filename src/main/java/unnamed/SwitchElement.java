/*
 * A layout Element whose properties are the ElementListProperties given at construction, returned
 * unchanged by getProperties.
 */
package unnamed;

/**
 * Layout node for a scrolling gallery of items.
 */
public final class SwitchElement extends Element {
    public final ElementListProperties value;

    public SwitchElement(ElementListProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
