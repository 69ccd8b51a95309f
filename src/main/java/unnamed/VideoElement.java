package unnamed;

/**
 * Layout node showing a video; it has no child nodes.
 */
public final class VideoElement extends Element {
    public final ElementProperties value;

    public VideoElement(ElementProperties value) {
        this.value = value;
    }

    @Override
    public ElementProperties getProperties() {
        return this.value;
    }
}
