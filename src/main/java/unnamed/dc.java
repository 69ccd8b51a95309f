package unnamed;

/**
 * Enum functions over action targets (pg0): r tells whether a value is one, FROM_STRING
 * gives the target for its JSON string.
 */
public final class dc {
    public static final EnumChecks r = new EnumChecks(0, pg0.class);
    public static final EnumChecks FROM_STRING = new EnumChecks(1, pg0.class);

    private dc() {
    }
}
