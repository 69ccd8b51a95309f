/*
 * Each helper puts a key only when its value or expression is non-null. An absent field therefore
 * leaves no key at all, not a JSON null, and an existing key with that name is left as it was.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes model values into JSON, leaving out the null ones.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static void write(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    /** Writes the raw value of the expression: the constant, or the expression string. */
    public static void writeExpression(JSONObject json, String key, Expression expression) throws JSONException {
        if (expression != null) {
            json.put(key, expression.getRawValue());
        }
    }

    /** Like writeExpression, with a constant first turned into its JSON form by converter. */
    public static void writeExpression(JSONObject json, String key, Expression expression, kotlin.jvm.functions.Function1 converter) throws JSONException {
        if (expression != null) {
            Object raw = expression.getRawValue();
            // When expression.kind is 1, the raw value goes in unchanged; any other kind is passed
            // through converter first.
            json.put(key, expression.kind == 1 ? raw : converter.invoke(raw));
        }
    }
}
