/*
 * Holds one shared PartCreator built for the TRANSFORM template, with its flag set to true.
 */
package unnamed;

/** Template creators (parameters: env, json) of state div parts. */
public final class TransformTemplates {
    public static final PartCreator CREATOR = new PartCreator(PartTemplate.TRANSFORM, true);
}
