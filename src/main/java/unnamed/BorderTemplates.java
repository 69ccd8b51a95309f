/*
 * Holds one shared PartCreator built for PartTemplate.BORDER with the flag true.
 */
package unnamed;

/** Template creators (parameters: env, json) of state div parts. */
public final class BorderTemplates {
    public static final PartCreator CREATOR = new PartCreator(PartTemplate.BORDER, true);
}
