/*
 * A leaf SVG element tagged stop with an optional offset; as a container it always reports no
 * children and silently discards any child added.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A gradient stop (AndroidSVG's Stop): an offset along the gradient; it holds no children.
 */
public final class SvgGradientStop extends SvgElementBase implements SvgContainer {
    public Float offset;

    @Override
    public final List getChildren() {
        return Collections.emptyList();
    }

    @Override
    public final void addChild(SvgObject child) {
    }

    @Override
    public final String getTagName() {
        return "stop";
    }
}
