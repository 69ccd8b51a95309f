package unnamed;

import android.view.ViewGroup;

/**
 * Layout params of a coordinator layout child: the behavior that handles it, if any.
 */
public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public LayoutBehavior behavior;
    /**
     * Whether the behavior accepted the nested scroll in progress.
     */
    public boolean nestedScrollAccepted;

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * Sets the behavior, telling it the params it now belongs to.
     */
    public void setBehavior(LayoutBehavior behavior) {
        this.behavior = behavior;
        if (behavior != null) {
            behavior.onAttachedTo(this);
        }
    }
}
