/*
 * One shared creator, built from PartTemplate.PART with the flag set to false.
 */
package unnamed;

/** Creators (parameters: env, json) of the models FieldParser's kinds read. */
public final class ActionParser {
    public static final PartCreator CREATOR = new PartCreator(PartTemplate.PART, false);
}
