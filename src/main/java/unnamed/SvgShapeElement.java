/*
 * An SVG element whose tag name comes from kind or tagName; a subclass must override at least one,
 * since each default calls the other.
 */
package unnamed;

/**
 * A drawn SVG shape element. Its tag name is given under two names, kind() and tagName(); each
 * shape defines one and the other answers with it.
 */
public abstract class SvgShapeElement extends SvgElementBase {
    public String kind() {
        return this.tagName();
    }

    public String tagName() {
        return this.kind();
    }

    @Override
    public String getTagName() {
        return this.tagName();
    }
}
