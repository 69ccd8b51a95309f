/*
 * Each constant pairs a kind with an enum class, and invoke dispatches on that kind at call time
 * using reflection. EnumConverter, EnumConverters and EnumFunctions build their enum functions
 * from instances of this class.
 */
package unnamed;

/**
 * Functions over the div enums, whose constants carry their JSON string in their one public
 * String field:
 * kind 0 tells whether a value is a constant of type, kind 1 gives the constant for a string
 * (null when none matches), kind 2 gives a constant's string.
 */
public final class EnumChecks implements ValueFunction {
    public static final EnumChecks MODE = new EnumChecks(0, AccessibilityMode.class);
    public static final EnumChecks SIZE_UNIT = new EnumChecks(0, DimensionUnit.class);
    public static final EnumChecks WEIGHT = new EnumChecks(0, FontWeight.class);
    public static final EnumChecks MODE_FROM_STRING = new EnumChecks(1, AccessibilityMode.class);
    public static final EnumChecks SIZE_UNIT_FROM_STRING = new EnumChecks(1, DimensionUnit.class);
    public static final EnumChecks WEIGHT_FROM_STRING = new EnumChecks(1, FontWeight.class);
    public static final EnumChecks SIZE_UNIT_TO_STRING = new EnumChecks(2, DimensionUnit.class);
    public static final EnumChecks WEIGHT_TO_STRING = new EnumChecks(2, FontWeight.class);

    public final int kind;
    public final Class type;

    public EnumChecks(int kind, Class type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            // Returns a Boolean; a null value gives false, since isInstance(null) is false.
            return type.isInstance(value);
        }
        try {
            java.lang.reflect.Field field = null;
            // Scans the public fields for an instance String field. If there are several, the last
            // one listed wins.
            for (java.lang.reflect.Field candidate : type.getFields()) {
                if (candidate.getType() == String.class && !java.lang.reflect.Modifier.isStatic(candidate.getModifiers())) {
                    field = candidate;
                }
            }
            if (kind == 2) {
                // The field is read from value, so value must be a constant of type.
                return field.get(value);
            }
            for (Object constant : type.getEnumConstants()) {
                // equals is called on the constant's string, so a null or non-String value never
                // matches and the result is null.
                if (field.get(constant).equals(value)) {
                    return constant;
                }
            }
            return null;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
