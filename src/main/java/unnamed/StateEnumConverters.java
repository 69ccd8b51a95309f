/*
 * Shared EnumChecks instances, one for each enum and mode. The int picks the mode: 2 for the
 * string converters and 0 for the checks, while StateEnumParsers uses 1.
 */
package unnamed;

/** The state div's enums to their JSON strings (*_TO_STRING) and type checks (*_CHECK). */
public final class StateEnumConverters {
    /**
     * StateDiv.toJsonValue builds its own EnumChecks in mode 2 instead of reusing these instances.
     */
    public static final EnumChecks HORIZONTAL_ALIGNMENT_TO_STRING = new EnumChecks(2, HorizontalAlignment.class);
    public static final EnumChecks VERTICAL_ALIGNMENT_TO_STRING = new EnumChecks(2, VerticalAlignment.class);
    public static final EnumChecks TRANSITION_SELECTOR_TO_STRING = new EnumChecks(2, TransitionSelector.class);
    public static final EnumChecks VISIBILITY_TO_STRING = new EnumChecks(2, Visibility.class);
    public static final EnumChecks TRANSITION_TRIGGER_TO_STRING = new EnumChecks(2, TransitionTrigger.class);
    public static final EnumChecks HORIZONTAL_ALIGNMENT_CHECK = new EnumChecks(0, HorizontalAlignment.class);
    public static final EnumChecks VERTICAL_ALIGNMENT_CHECK = new EnumChecks(0, VerticalAlignment.class);
    public static final EnumChecks TRANSITION_SELECTOR_CHECK = new EnumChecks(0, TransitionSelector.class);
    public static final EnumChecks VISIBILITY_CHECK = new EnumChecks(0, Visibility.class);
}
