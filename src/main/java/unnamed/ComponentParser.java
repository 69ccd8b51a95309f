/*
 * Two shared creators, built once at class load, for the part and part-state templates.
 */
package unnamed;

/** Creators (parameters: env, json) of the models FieldParser's kinds read. */
public final class ComponentParser {
    public static final PartCreator LIST_CREATOR = new PartCreator(PartTemplate.PART, false);
    public static final PartCreator STATE_CREATOR = new PartCreator(PartTemplate.PART_STATE, false);
}
