/*
 * Two shared PartCreator constants, built on PartTemplate.PART and PartTemplate.CHANGE_TRANSITION,
 * both with the flag set to true.
 */
package unnamed;

/** Template creators (parameters: env, json) of state div parts. */
public final class MiscTemplates {
    public static final PartCreator EXTENSION = new PartCreator(PartTemplate.PART, true);
    public static final PartCreator CHANGE_TRANSITION = new PartCreator(PartTemplate.CHANGE_TRANSITION, true);
}
