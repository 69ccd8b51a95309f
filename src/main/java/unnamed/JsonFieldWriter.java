package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes template fields back to JSON: a value under key, a reference as "$key", nothing for an
 * absent field.
 */
public final class JsonFieldWriter {
    private JsonFieldWriter() {
    }

    public static void writeExpression(JSONObject json, String key, TemplateField field) throws JSONException {
        ParcelUtils.writeExpression(json, key, field);
    }

    /** An expression whose constant is written as converter gives it (e.g. an enum's string). */
    public static void writeConvertedExpression(JSONObject json, String key, TemplateField field, kotlin.jvm.functions.Function1 converter) throws JSONException {
        ParcelUtils.writeEnumField(json, key, field, converter);
    }

    public static void writeTemplate(JSONObject json, String key, TemplateField field) throws JSONException {
        ParcelUtils.writeField(json, key, field);
    }
}
