package unnamed;

/**
 * Layout params of a coordinator layout child, which a LayoutBehavior is attached to.
 */
public class BehaviorLayoutParams {
}
