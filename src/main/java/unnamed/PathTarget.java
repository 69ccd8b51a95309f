/*
 * An SVG shape element with the tag name path that holds its path data.
 */
package unnamed;

public final class PathTarget extends SvgShapeElement {
    public PathData pathHolder;

    @Override
    public final String tagName() {
        return "path";
    }
}
