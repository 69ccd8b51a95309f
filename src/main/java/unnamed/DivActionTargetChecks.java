/*
 * Two shared EnumChecks over DivActionTarget that differ only in their kind number, 0 or 1. The
 * private constructor blocks instances.
 */
package unnamed;

/**
 * Enum functions over action targets (DivActionTarget): IS_TARGET tells whether a value is one,
 * FROM_STRING gives the target for its JSON string.
 */
public final class DivActionTargetChecks {
    public static final EnumChecks IS_TARGET = new EnumChecks(0, DivActionTarget.class);
    public static final EnumChecks FROM_STRING = new EnumChecks(1, DivActionTarget.class);

    private DivActionTargetChecks() {
    }
}
