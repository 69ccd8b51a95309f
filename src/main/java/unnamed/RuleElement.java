/*
 * A leaf layout element whose properties are the value given at construction, returned unchanged
 * by getProperties.
 */
package unnamed;

/**
 * Layout node showing a separator rule; it has no child nodes.
 */
public final class RuleElement extends Element {
    public final ElementProperties value;

    public RuleElement(ElementProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
