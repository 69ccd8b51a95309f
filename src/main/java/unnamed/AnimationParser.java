/*
 * One shared PartCreator built from PartTemplate.PART with the flag false.
 */
package unnamed;

/** Creators (parameters: env, json) of the models FieldParser's kinds read. */
public final class AnimationParser {
    public static final PartCreator LIST_CREATOR = new PartCreator(PartTemplate.PART, false);
}
