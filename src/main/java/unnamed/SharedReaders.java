/*
 * Function3 whose kind, fixed at construction, picks which field reader runs. The public constants
 * cover kinds 0 to 7 and serve wherever a reader of key, data and env is expected. Every reader
 * takes its logger from env, so parse problems go to that environment's logger. Most kinds read an
 * expression through JsonFieldReader with a converter, validator and type helper that fit the
 * field. Kind 4 parses a nested Offset object, and kind 6 a nested accessibility part.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reads one font style field from data while its template is resolved (parameters: key, data,
 * env). font_size is required; the others are optional, a bad value is reported and gives null.
 */
public final class SharedReaders implements kotlin.jvm.functions.Function3 {
    public static final SharedReaders FONT_SIZE = new SharedReaders(0);
    public static final SharedReaders FONT_SIZE_UNIT = new SharedReaders(1);
    public static final SharedReaders FONT_WEIGHT = new SharedReaders(2);
    public static final SharedReaders FONT_WEIGHT_VALUE = new SharedReaders(3);
    public static final SharedReaders OFFSET = new SharedReaders(4);
    /**
     * Kind 5 has no case of its own and is read by the default branch.
     */
    public static final SharedReaders TEXT_COLOR = new SharedReaders(5);
    /** A state div's accessibility and horizontal alignment. */
    public static final SharedReaders STATE_ACCESSIBILITY = new SharedReaders(6);
    public static final SharedReaders STATE_ALIGNMENT_HORIZONTAL = new SharedReaders(7);

    public final int kind;

    public SharedReaders(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object k, Object d, Object e) {
        // The arguments are cast unchecked, so wrong types throw ClassCastException.
        String key = (String) k;
        JSONObject data = (JSONObject) d;
        ParsedCards env = (ParsedCards) e;
        TemplateKeys logger = env.getLogger();
        switch (kind) {
            case 0:
                // The only required read: readRequiredExpression converts to long and checks
                // FONT_SIZE_VALIDATOR.
                return JsonFieldReader.readRequiredExpression(data, key, ConvertFunction.TO_LONG, DivFontTemplate.FONT_SIZE_VALIDATOR, logger, TypeHelpers.INTEGER);
            case 1:
                return JsonFieldReader.readOptionalExpression(data, key, EnumChecks.SIZE_UNIT_FROM_STRING, Validators.ANY_VALUE, logger, null, DivFontTemplate.TYPE_HELPER_FONT_SIZE_UNIT);
            case 2:
                return JsonFieldReader.readOptionalExpression(data, key, EnumChecks.WEIGHT_FROM_STRING, Validators.ANY_VALUE, logger, null, DivFontTemplate.TYPE_HELPER_FONT_WEIGHT);
            case 3:
                // Same long conversion as font size, but optional and checked with
                // FONT_WEIGHT_VALUE_VALIDATOR.
                return JsonFieldReader.readOptionalExpression(data, key, ConvertFunction.TO_LONG, DivFontTemplate.FONT_WEIGHT_VALUE_VALIDATOR, logger, null, TypeHelpers.INTEGER);
            case 4:
                JSONObject object = data.optJSONObject(key);
                // A missing key or a non-object value gives null without logging.
                if (object == null) {
                    return null;
                }
                try {
                    return Offset.fromJson(env, object);
                } catch (ParsingException error) {
                    // A malformed offset is logged and read as null instead of failing the whole
                    // style.
                    logger.logError(error);
                    return null;
                }
            case 6:
                return StateReaders.readPart(key, data, env, AccessibilityTemplates.CREATOR);
            case 7:
                return JsonFieldReader.readOptionalExpression(data, key, AlignmentParsers.HORIZONTAL_FROM_STRING, Validators.ANY_VALUE, logger, null, DivStateTemplate.TYPE_HELPER_ALIGNMENT_HORIZONTAL);
            // Serves TEXT_COLOR and any other kind number: a string-converted value read with the
            // color type helper.
            default:
                return JsonFieldReader.readOptionalExpression(data, key, ConvertFunction.TO_STRING_VALUE, Validators.ANY_VALUE, logger, null, TypeHelpers.COLOR);
        }
    }
}
