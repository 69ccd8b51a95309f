/*
 * Holds the attributes of an SVG pattern element, which reports the tag name "pattern" and is
 * marked as not rendered directly.
 */
package unnamed;

import android.graphics.Matrix;

public final class SvgPattern extends SvgViewBoxElement implements NonRenderedElement {
    public Matrix patternTransform;
    public Boolean patternUnitsSet;
    public String href;
    public Cell x;
    public Cell y;
    public Cell width;
    public Cell height;
    public Boolean contentUnitsSet;

    @Override
    public final String getTagName() {
        return "pattern";
    }
}
