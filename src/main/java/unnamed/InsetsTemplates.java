/*
 * Holds one shared creator built from PartTemplate.INSETS with its flag set to true.
 */
package unnamed;

/** Template creators (parameters: env, json) of state div parts. */
public final class InsetsTemplates {
    public static final PartCreator CREATOR = new PartCreator(PartTemplate.INSETS, true);
}
