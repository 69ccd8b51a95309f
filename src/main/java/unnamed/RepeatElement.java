/*
 * Wraps ElementListProperties as an Element; getProperties returns that same object, typed as
 * ElementProperties.
 */
package unnamed;

/**
 * Layout node for a grid of repeated cells.
 */
public final class RepeatElement extends Element {
    public final ElementListProperties value;

    public RepeatElement(ElementListProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
