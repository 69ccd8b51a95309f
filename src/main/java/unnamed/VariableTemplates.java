/*
 * Holds one shared PartCreator for PartTemplate.PART.
 */
package unnamed;

/** Template creators (parameters: env, json) of state div parts. */
public final class VariableTemplates {
    public static final PartCreator CREATOR = new PartCreator(PartTemplate.PART, true);
}
