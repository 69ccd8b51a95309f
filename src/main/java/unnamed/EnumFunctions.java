/*
 * The kind-0 checks (IS_*) return whether a value is a constant of the enum, and the kind-2
 * functions (*_TO_STRING) read a constant's string field. The class cannot be instantiated.
 */
package unnamed;

/**
 * The animator enums' checks (IS_*) and their JSON strings (*_TO_STRING).
 */
public final class EnumFunctions {
    public static final EnumChecks IS_DIRECTION = new EnumChecks(0, AnimationDirection.class);
    public static final EnumChecks IS_INTERPOLATOR = new EnumChecks(0, AnimationInterpolator.class);
    public static final EnumChecks DIRECTION_TO_STRING = new EnumChecks(2, AnimationDirection.class);
    public static final EnumChecks INTERPOLATOR_TO_STRING = new EnumChecks(2, AnimationInterpolator.class);

    private EnumFunctions() {
    }
}
