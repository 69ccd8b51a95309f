package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientElement extends pi3 implements ni3 {
    public List children = new ArrayList();
    public String href;
    public Matrix matrix;
    public int units;
    public Boolean visible;

    @Override
    public final List getChildren() {
        return this.children;
    }

    @Override
    public final void addChild(ri3 child) throws rj3 {
        // Only ii3 children are accepted. Anything else throws rj3 and leaves the list unchanged.
        if (child instanceof ii3) {
            this.children.add(child);
            return;
        }
        throw new rj3("Gradient elements cannot contain " + child + " elements.");
    }
}
