/*
 * Root of the SVG object tree: each object links up to its parent container and prints as its tag
 * name.
 */
package unnamed;

/**
 * An object of an SVG document tree (AndroidSVG's SvgObject); prints as its tag name.
 */
public abstract class SvgObject {
    public SvgContainer parent;

    public abstract String getTagName();

    @Override
    public String toString() {
        return this.getTagName();
    }
}
