/*
 * Field readers for parsers. readValue is the strict path that throws on any problem, while the
 * list and object readers delegate to JsonFieldReader and report failures rather than throw.
 * readExpression and readExpressionList build ValueExpression, keeping an "@{...}" string raw with
 * the flag set to true and otherwise wrapping the checked value. STRING and OBJECT act as type
 * checks through their casts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The readers FieldParser reads its fields with: a required plain value, an optional object or
 * list of objects built by a creator (parameters: env, json), an expression as a ValueExpression.
 */
public final class JsonFields {
    public static final ConvertFunction IDENTITY = ConvertFunction.IDENTITY;
    public static final ValueValidator ANY_VALUE = Validators.ANY_VALUE;
    public static final ValueValidator ANY_STRING = Validators.ANY_STRING;
    /** Converters that keep a value of their type and reject (ClassCastException) any other. */
    public static final kotlin.jvm.functions.Function1 STRING = value -> (String) value;
    public static final kotlin.jvm.functions.Function1 OBJECT = value -> (JSONObject) value;

    private JsonFields() {
    }

    /** The value under key, converted and validated; absent, of the wrong type or invalid, it throws. */
    public static Object readValue(JSONObject json, String key, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger) {
        Object raw = json.opt(key);
        // Only a missing key counts as absent; JSONObject.NULL is passed on to the converter,
        // where a cast-based converter such as STRING rejects it as a type mismatch.
        if (raw == null) {
            throw ParsingException.missingValue(key);
        }
        Object value;
        try {
            value = converter.invoke(raw);
        } catch (ClassCastException | IllegalArgumentException e) {
            throw ParsingException.typeMismatch(key, raw, e);
        }
        // A converter may reject a value by returning null instead of throwing, and both paths
        // give the same type mismatch.
        if (value == null) {
            throw ParsingException.typeMismatch(key, raw, null);
        }
        // Validation runs after conversion, so the validator sees the converted type rather than
        // the raw JSON value.
        if (!validator.isValid(value)) {
            throw ParsingException.invalidValue(key, raw, null);
        }
        return value;
    }

    /** The objects of the array under key (see JsonFieldReader.readOptionalList), or null. */
    public static List readList(JSONObject json, String key, kotlin.jvm.functions.Function2 creator, TemplateKeys logger, ParsedCards env) {
        return JsonFieldReader.readOptionalList(json, key, creator, logger, env);
    }

    /** creator's model of the object under key, or null when absent or when it fails (reported). */
    public static Object readObject(JSONObject json, String key, kotlin.jvm.functions.Function2 creator, TemplateKeys logger, ParsedCards env) {
        return JsonFieldReader.readOptionalObject(json, key, creator, logger, env);
    }

    /**
     * The expression under key: "@{...}" stays raw, another value is checked as
     * JsonFieldReader.readOptionalExpression does; absent or bad (reported), it gives fallback.
     */
    public static ValueExpression readExpression(JSONObject json, String key, kotlin.jvm.functions.Function1 converter, ValueValidator validator, TemplateKeys logger, ValueExpression fallback, HandlerCallback typeHelper) {
        // Passing null as the fallback makes a null result mean absent or reported failure, and
        // the caller's ValueExpression fallback is used instead.
        Expression expression = JsonFieldReader.readOptionalExpression(json, key, converter, validator, logger, null, typeHelper);
        if (expression == null) {
            return fallback;
        }
        Object raw = json.opt(key);
        // Reading raw again tells the two cases apart: an expression string becomes a raw
        // ValueExpression flagged true, while a checked constant is wrapped from getRawValue.
        return ExpressionFactory.isExpressionValue(raw) ? new ValueExpression((String) raw, true) : new ValueExpression(expression.getRawValue());
    }

    /**
     * The array under key as expressions, or null when absent; an item validator rejects is
     * reported and left out.
     */
    public static List readExpressionList(JSONObject json, String key, ValueValidator validator, TemplateKeys logger) {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            // Items are never converted: an expression string is kept raw, and any other item,
            // including JSONObject.NULL, is judged by the validator alone.
            if (ExpressionFactory.isExpressionValue(item)) {
                list.add(new ValueExpression((String) item, true));
            } else if (validator.isValid(item)) {
                list.add(new ValueExpression(item));
            } else {
                // A rejected item is logged with its key and value rather than thrown, so one bad
                // entry never drops the whole list.
                logger.logError(ParsingException.invalidValue(key, item, null));
            }
        }
        return list;
    }
}
