package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON writers of model fields; each leaves a null field out.
 */
public final class s90 {
    private s90() {
    }

    /** An expression as its raw value. */
    public static void Y(JSONObject json, String key, AbstractExpression expression) throws JSONException {
        JsonUtils.writeExpression(json, key, (Expression) expression);
    }

    /** An expression, a constant turned into its JSON form by converter. */
    public static void Z(JSONObject json, String key, AbstractExpression expression, kotlin.jvm.functions.Function1 converter) throws JSONException {
        JsonUtils.writeExpression(json, key, (Expression) expression, converter);
    }

    /** A list of models as an array of their JSON. */
    public static void V(JSONObject json, String key, List items) throws JSONException {
        if (items != null) {
            JSONArray array = new JSONArray();
            for (Object item : items) {
                array.put(((JsonSerializable) item).toJson());
            }
            json.put(key, array);
        }
    }

    /** A plain value. */
    public static void X(JSONObject json, String key, Object value) throws JSONException {
        JsonUtils.write(json, key, value);
    }
}
