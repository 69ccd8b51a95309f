/*
 * Holds the one static creator for visibility-action templates, built with
 * PartTemplate.VISIBILITY_ACTION and true.
 */
package unnamed;

/** Template creators (parameters: env, json) of state div parts. */
public final class VisibilityActionTemplates {
    public static final PartCreator CREATOR = new PartCreator(PartTemplate.VISIBILITY_ACTION, true);
}
