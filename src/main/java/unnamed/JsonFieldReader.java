/*
 * The value and expression readers start from json.opt and treat a missing key and JSONObject.NULL
 * alike as absent. The expression readers share readExpression, which keeps an "@{...}" string
 * unevaluated and otherwise converts, type-checks and validates the value immediately. The
 * optional variant turns that ParsingException into a logged fallback, while the required variant
 * lets it propagate. The list and object readers hand JSON objects to a creator with env, and they
 * report failures to logger instead of aborting.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reads single fields of div JSON as expressions: a string holding "@{...}" stays an expression to
 * evaluate later, any other value is converted, type-checked, validated and kept as a constant.
 */
public final class JsonFieldReader {
    /**
     * Shared defaults that callers pass when a field needs no extra validation or conversion.
     */
    public static final ValueValidator DEFAULT_VALIDATOR = Validators.ALWAYS_VALID;
    public static final ValueValidator STRING_VALIDATOR = Validators.ANY_STRING;
    public static final ConvertFunction IDENTITY = ConvertFunction.IDENTITY;

    private JsonFieldReader() {
    }

    /**
     * Null (or fallback) when the key is absent. A value that does not convert, has the wrong type
     * or fails the validator is reported to logger and gives the fallback.
     */
    public static Expression readOptionalExpression(JSONObject json, String key, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger, Expression fallback, HandlerCallback typeHelper) {
        try {
            Expression expression = readExpression(json, key, converter, validator, logger, typeHelper);
            // An absent field also yields fallback, so the result is null only when the caller
            // passes null.
            return expression == null ? fallback : expression;
        } catch (ParsingException e) {
            // Only ParsingException is caught; any other exception thrown by the converter,
            // validator or typeHelper reaches the caller.
            logger.logError(e);
            return fallback;
        }
    }

    /** Like readOptionalExpression, but an absent or bad value throws. */
    public static Expression readRequiredExpression(JSONObject json, String key, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger, HandlerCallback typeHelper) {
        Expression expression = readExpression(json, key, converter, validator, logger, typeHelper);
        // readExpression returns null only for an absent or JSON null value, so this branch is the
        // missing case; bad values have already thrown.
        if (expression == null) {
            throw ParsingException.missingValue(key);
        }
        return expression;
    }

    /**
     * The array under key built item by item with creator(env, item), or null when absent. An
     * item that fails is reported to logger and left out.
     */
    public static java.util.List readOptionalList(JSONObject json, String key, kotlin.jvm.functions.Function2 creator, TemplateKeys logger, ParsedCards env) {
        // optJSONArray also returns null when the value is not an array, so a wrongly typed value
        // reads as absent rather than as an error.
        org.json.JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        java.util.List list = new java.util.ArrayList();
        for (int i = 0; i < array.length(); i++) {
            try {
                // getJSONObject throws JSONException for a non-object item, and that item is
                // skipped like a failed creation, so [obj, 5, obj] gives a list of two.
                list.add(creator.invoke(env, array.getJSONObject(i)));
            } catch (ParsingException | org.json.JSONException e) {
                logger.logError(e);
            }
        }
        return list;
    }

    /** creator's model of the object under key, or null when absent or when it fails (reported). */
    public static Object readOptionalObject(JSONObject json, String key, kotlin.jvm.functions.Function2 creator, TemplateKeys logger, ParsedCards env) {
        // A non-object value also reads as absent here, because optJSONObject returns null for it.
        JSONObject object = json.optJSONObject(key);
        if (object == null) {
            return null;
        }
        try {
            return creator.invoke(env, object);
        } catch (ParsingException e) {
            logger.logError(e);
            return null;
        }
    }

    /** The plain value under key (see JsonFields.readValue), or null when absent; a bad one throws. */
    public static Object readOptionalValue(JSONObject json, String key, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger) {
        Object raw = json.opt(key);
        // JSONObject.NULL is screened out first because readValue treats it as present and would
        // hand it to the converter.
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        return JsonFields.readValue(json, key, converter, validator, logger);
    }

    /** The name a template gives for key as "$key", or null. */
    public static String readReference(JSONObject json, String key) {
        // A reference that is not a string, such as a number, reads as null rather than failing.
        Object value = json.opt("$" + key);
        return value instanceof String ? (String) value : null;
    }

    private static Expression readExpression(JSONObject json, String key, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger, HandlerCallback typeHelper) {
        Object raw = json.opt(key);
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        // Expression strings skip the immediate checks; converter, validator, logger and
        // typeHelper travel with the Expression instead.
        if (ExpressionFactory.isExpressionValue(raw)) {
            return new Expression(key, (String) raw, converter, validator, logger, typeHelper);
        }
        Object converted;
        try {
            converted = converter.invoke(raw);
        } catch (ClassCastException | IllegalArgumentException e) {
            throw ParsingException.typeMismatch(key, raw, e);
        }
        // A null conversion counts as a mismatch, and the type check runs before the validator so
        // the validator only ever sees values of the right type.
        if (converted == null || !typeHelper.test(converted)) {
            throw ParsingException.typeMismatch(key, raw, null);
        }
        if (!validator.isValid(converted)) {
            throw ParsingException.invalidValue(key, raw, null);
        }
        // Wrapping the constant lets callers handle a checked value and an expression string
        // through the same type.
        return ExpressionFactory.constant(converted);
    }
}
