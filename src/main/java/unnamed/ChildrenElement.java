/*
 * Its properties are the ContainerProperties it was built with, returned as the node's
 * ElementProperties.
 */
package unnamed;

/**
 * Layout node for a container laying out its items.
 */
public final class ChildrenElement extends Element {
    public final ContainerProperties value;

    public ChildrenElement(ContainerProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
