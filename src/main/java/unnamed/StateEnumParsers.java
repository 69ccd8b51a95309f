/*
 * Shared EnumChecks in mode 1, one for each enum that the state div parses from strings.
 */
package unnamed;

/** The state div's enums from their JSON strings. */
public final class StateEnumParsers {
    public static final EnumChecks TRANSITION_SELECTOR_FROM_STRING = new EnumChecks(1, TransitionSelector.class);
    public static final EnumChecks VISIBILITY_FROM_STRING = new EnumChecks(1, Visibility.class);
    public static final EnumChecks TRANSITION_TRIGGER_FROM_STRING = new EnumChecks(1, TransitionTrigger.class);
}
