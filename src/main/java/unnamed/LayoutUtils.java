/*
 * Holds static container helpers and cannot be instantiated.
 */
package unnamed;

/**
 * Layout helpers for containers.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /**
     * 0: fixed in both axes, 1: wraps its width, 2: wraps its height, 3: wraps both.
     */
    public static int contentWrapMode(ContainerProperties container, ExpressionResolver resolver) {
        // Each flag sets one bit: wrapWidth true with wrapHeight false gives 1|0 = 1, and both
        // true give 1|2 = 3.
        return (container.wrapWidth ? 1 : 0) | (container.wrapHeight ? 2 : 0);
    }
}
