/*
 * Wraps ContainerData as an Element.
 */
package unnamed;

/**
 * Layout node for a state switcher; its items are the states, as ContainerItems.
 */
public final class ContainerElement extends Element {
    public final ContainerData value;

    public ContainerElement(ContainerData value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        // Returns the same object on every call: the ContainerData given at construction.
        return this.value;
    }
}
