package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A gradient stop (AndroidSVG's Stop): an offset along the gradient; it holds no children.
 */
public final class ii3 extends pi3 implements ni3 {
    public Float offset;

    @Override
    public final List getChildren() {
        return Collections.emptyList();
    }

    @Override
    public final void addChild(ri3 child) {
    }

    @Override
    public final String getTagName() {
        return "stop";
    }
}
