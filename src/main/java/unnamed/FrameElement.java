/*
 * Wraps custom-view properties as a layout node and returns them as its properties.
 */
package unnamed;

/**
 * Layout node for a custom view with optional child items.
 */
public final class FrameElement extends Element {
    public final CustomProperties value;

    public FrameElement(CustomProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
