/*
 * Kind-1 EnumChecks for AnimationDirection and AnimationInterpolator; the class holds only these
 * constants and cannot be instantiated.
 */
package unnamed;

/**
 * The animator enum constants for their JSON strings (null for an unknown string).
 */
public final class EnumConverters {
    public static final EnumChecks DIRECTION_FROM_STRING = new EnumChecks(1, AnimationDirection.class);
    public static final EnumChecks INTERPOLATOR_FROM_STRING = new EnumChecks(1, AnimationInterpolator.class);

    private EnumConverters() {
    }
}
