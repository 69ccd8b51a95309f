/*
 * Holds shared creators for size values and generic parts, each built once as a static constant.
 */
package unnamed;

/** Creators (parameters: env, json) of the models FieldParser's kinds read. */
public final class SizeParser {
    public static final PartCreator SIZE_CREATOR = new PartCreator(PartTemplate.SIZE_VALUE, false);
    public static final PartCreator RANGE_CREATOR = new PartCreator(PartTemplate.PART, false);
}
