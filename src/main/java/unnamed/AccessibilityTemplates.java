/*
 * One shared creator, built from PartTemplate.ACCESSIBILITY with the flag set to true.
 */
package unnamed;

/** Template creators (parameters: env, json) of state div parts. */
public final class AccessibilityTemplates {
    public static final PartCreator CREATOR = new PartCreator(PartTemplate.ACCESSIBILITY, true);
}
