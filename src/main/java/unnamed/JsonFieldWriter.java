/*
 * Writes template fields back to JSON. Each writer inspects the TemplateField: when it holds a
 * value, the list writers build the array themselves, and every other field kind goes to
 * ParcelUtils. writeTemplate and writeValue share that one path, and writeTransitionTriggers
 * differs from writeList only by its fixed key and its converter.
 */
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
    /** A plain value (e.g. a string), as writeTemplate. */
    public static void writeValue(JSONObject json, String key, TemplateField field) throws JSONException {
        ParcelUtils.writeField(json, key, field);
    }

    /** A list of templates as an array of their JSON, a reference as "$key". */
    public static void writeList(JSONObject json, String key, TemplateField field) throws JSONException {
        // Only the VALUE kind holds a real list here; each item must be JsonSerializable and is
        // written as its own toJson, so a list of two templates gives an array of two objects.
        if (field.kind == TemplateField.VALUE) {
            org.json.JSONArray array = new org.json.JSONArray();
            for (Object item : (java.util.List) field.value) {
                array.put(((JsonSerializable) item).toJson());
            }
            json.put(key, array);
        } else {
            // Every non-VALUE field, such as a reference, goes through the generic writer
            // unchanged.
            ParcelUtils.writeField(json, key, field);
        }
    }

    /** The "transition_triggers" list, each trigger as converter gives it. */
    public static void writeTransitionTriggers(JSONObject json, TemplateField field, kotlin.jvm.functions.Function1 converter) throws JSONException {
        // Each item is stored as the converter returns it, so the converter must produce something
        // JSONArray accepts.
        if (field.kind == TemplateField.VALUE) {
            org.json.JSONArray array = new org.json.JSONArray();
            for (Object item : (java.util.List) field.value) {
                array.put(converter.invoke(item));
            }
            json.put("transition_triggers", array);
        } else {
            ParcelUtils.writeField(json, "transition_triggers", field);
        }
    }
}
