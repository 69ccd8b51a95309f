/*
 * Shared static PartCreator instances, one per PartTemplate constant, each built with the second
 * argument true.
 */
package unnamed;

/** Template creators (parameters: env, json) of state div parts. */
public final class BehaviorTemplates {
    public static final PartCreator FOCUS = new PartCreator(PartTemplate.FOCUS, true);
    public static final PartCreator FUNCTION = new PartCreator(PartTemplate.PART, true);
    public static final PartCreator LAYOUT_PROVIDER = new PartCreator(PartTemplate.LAYOUT_PROVIDER, true);
}
