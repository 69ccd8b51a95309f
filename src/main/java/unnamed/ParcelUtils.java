package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merged base (also claimed by group images for its loader-callback role). Here: the item size of
 * an indicator shape (RoundedItemSize), and writing template fields back to JSON.
 */
public abstract class ParcelUtils {

    /** A value field as its JSON (a nested template as its object), a reference as "$key". */
    public static void writeField(JSONObject json, String key, TemplateField field) throws JSONException {
        if (field.kind == TemplateField.VALUE) {
            Object value = field.value;
            json.put(key, value instanceof JsonSerializable ? ((JsonSerializable) value).toJson() : value);
        } else if (field.kind == TemplateField.REFERENCE) {
            json.put("$" + key, field.reference);
        }
    }

    /** An expression field as its raw value, a reference as "$key". */
    public static void writeExpression(JSONObject json, String key, TemplateField field) throws JSONException {
        if (field.kind == TemplateField.VALUE) {
            json.put(key, ((Expression) field.value).getRawValue());
        } else if (field.kind == TemplateField.REFERENCE) {
            json.put("$" + key, field.reference);
        }
    }
}
