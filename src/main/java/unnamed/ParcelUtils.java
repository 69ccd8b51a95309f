package unnamed;

import android.graphics.drawable.Drawable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merged base. As an image-load callback it receives the outcome of a load: a bitmap, a drawable
 * (an animated image), an error or a cancellation; each method does nothing unless overridden. It
 * is also the base of an indicator shape's item size (RoundedItemSize), and writes template fields
 * back to JSON.
 */
public class ParcelUtils {
    public void onSuccess(CachedBitmap bitmap) {
    }

    public void onSuccess(Drawable drawable) {
    }

    public void onError() {
    }

    public void onCancel() {
    }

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
