/*
 * Each shared instance is one Function3 whose kind selects the field's conversion. Expression
 * fields go through JsonFieldReader with their converter, validator and type helper, while the
 * typed-value fields are parsed as whole objects. Every kind reports problems through the logger
 * taken from env.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reads one field of an animator_start action from data while its template is resolved
 * (parameters: key, data, env). animator_id is required; the others are optional, a bad value is
 * reported and gives null.
 */
public final class AnimatorValueReader implements kotlin.jvm.functions.Function3 {
    public static final AnimatorValueReader ANIMATOR_ID = new AnimatorValueReader(0);
    public static final AnimatorValueReader DIRECTION = new AnimatorValueReader(1);
    public static final AnimatorValueReader DURATION = new AnimatorValueReader(2);
    public static final AnimatorValueReader END_VALUE = new AnimatorValueReader(3);
    public static final AnimatorValueReader INTERPOLATOR = new AnimatorValueReader(4);
    public static final AnimatorValueReader REPEAT_COUNT = new AnimatorValueReader(5);
    public static final AnimatorValueReader START_DELAY = new AnimatorValueReader(6);
    /**
     * START_VALUE shares kind 3 with END_VALUE because both fields are typed-value objects read
     * the same way.
     */
    public static final AnimatorValueReader START_VALUE = new AnimatorValueReader(3);

    public final int kind;

    public AnimatorValueReader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object k, Object d, Object e) {
        String key = (String) k;
        JSONObject data = (JSONObject) d;
        ParsedCards env = (ParsedCards) e;
        TemplateKeys logger = env.getLogger();
        switch (kind) {
            case 0:
                // animator_id stays a string expression, with the identity conversion and the
                // default validator.
                return JsonFieldReader.readRequiredExpression(data, key, ConvertFunction.IDENTITY, Validators.DEFAULT, logger, TypeHelpers.STRING);
            case 1:
                return JsonFieldReader.readOptionalExpression(data, key, EnumConverters.DIRECTION_FROM_STRING, Validators.ALWAYS_VALID, logger, null, AnimatorStartTemplate.DIRECTION_CONVERTER);
            case 2:
                // Duration, repeat count and start delay all convert to long and are
                // integer-typed, each with its own validator from AnimatorStartTemplate.
                return JsonFieldReader.readOptionalExpression(data, key, ConvertFunction.TO_LONG, AnimatorStartTemplate.DURATION_VALIDATOR, logger, null, TypeHelpers.INTEGER);
            case 3:
                // optJSONObject gives null for a missing key or a non-object value, so either case
                // yields null without logging.
                JSONObject object = data.optJSONObject(key);
                if (object == null) {
                    return null;
                }
                try {
                    return TypedValueModel.fromJson(env, object);
                } catch (ParsingException error) {
                    logger.logError(error);
                    return null;
                }
            case 4:
                return JsonFieldReader.readOptionalExpression(data, key, EnumConverters.INTERPOLATOR_FROM_STRING, Validators.ALWAYS_VALID, logger, null, AnimatorStartTemplate.INTERPOLATOR_CONVERTER);
            case 5:
                return JsonFieldReader.readOptionalExpression(data, key, ConvertFunction.TO_LONG, AnimatorStartTemplate.REPEAT_COUNT_VALIDATOR, logger, null, TypeHelpers.INTEGER);
            // START_DELAY, kind 6, lands here, as would any other unlisted kind.
            default:
                return JsonFieldReader.readOptionalExpression(data, key, ConvertFunction.TO_LONG, AnimatorStartTemplate.START_DELAY_VALIDATOR, logger, null, TypeHelpers.INTEGER);
        }
    }
}
