/*
 * Holds the shared state of an SVG gradient element: stop children, href, transform matrix, units
 * and visibility. It acts as a container whose addChild lets only gradient stops in.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientElement extends SvgElementBase implements SvgContainer {
    public List children = new ArrayList();
    public String href;
    public Matrix matrix;
    public int units;
    public Boolean visible;

    @Override
    public final List getChildren() {
        // Returns the live list itself, so changes the caller makes bypass the stop-only check in
        // addChild.
        return this.children;
    }

    @Override
    public final void addChild(SvgObject child) throws SvgContentException {
        // Only SvgGradientStop children are accepted. Anything else throws SvgContentException and
        // leaves the list unchanged.
        if (child instanceof SvgGradientStop) {
            this.children.add(child);
            return;
        }
        throw new SvgContentException("Gradient elements cannot contain " + child + " elements.");
    }
}
