/*
 * Static helpers that write model fields into a JSONObject under a key: expressions are cast to
 * Expression and handed to JsonUtils, plain values go straight to JsonUtils.write, and lists are
 * serialized item by item.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON writers of model fields; each leaves a null field out.
 */
public final class ModelJsonWriter {
    private ModelJsonWriter() {
    }

    /** An expression as its raw value. */
    public static void writeExpression(JSONObject json, String key, AbstractExpression expression)
            throws JSONException {
        JsonUtils.writeExpression(json, key, (Expression) expression);
    }

    /** An expression, a constant turned into its JSON form by converter. */
    public static void writeConvertedExpression(JSONObject json, String key, AbstractExpression expression, kotlin.jvm.functions.Function1 converter) throws JSONException {
        JsonUtils.writeExpression(json, key, (Expression) expression, converter);
    }

    /** A list of models as an array of their JSON. */
    public static void writeList(JSONObject json, String key, List items) throws JSONException {
        // A null list writes nothing at all, while an empty list writes an empty array.
        if (items != null) {
            JSONArray array = new JSONArray();
            for (Object item : items) {
                // Every item must implement JsonSerializable or the cast throws
                // ClassCastException; items keep their list order in the array.
                array.put(((JsonSerializable) item).toJson());
            }
            json.put(key, array);
        }
    }

    /** A plain value. */
    public static void writeValue(JSONObject json, String key, Object value) throws JSONException {
        JsonUtils.write(json, key, value);
    }
}
