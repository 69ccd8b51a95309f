/*
 * Holds one shared PartCreator built on PartTemplate.OBJECT_VALUE with the flag false.
 */
package unnamed;

/** Creators (parameters: env, json) of the models FieldParser's kinds read. */
public final class ObjectParser {
    public static final PartCreator CREATOR = new PartCreator(PartTemplate.OBJECT_VALUE, false);
}
