/*
 * Serves two roles. As an image-load callback base, its handlers do nothing. It also holds static
 * helpers: the writers put a template field into JSON, a value under its key or a reference under
 * "$" + key, and computeChange finds the single edit between two strings.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merged base. As an image-load callback it receives the outcome of a load: a bitmap, a drawable
 * (an animated image) or an error; each method does nothing unless overridden. It
 * is also the base of an indicator shape's item size (RoundedItemSize), and writes template fields
 * back to JSON.
 */
public class ParcelUtils {
    /**
     * Empty, so any outcome a subclass does not override is ignored.
     */
    public void onSuccess(CachedBitmap bitmap) {
    }

    public void onSuccess(Drawable drawable) {
    }

    public void onError() {
    }

    /** A value field as its JSON (a nested template as its object), a reference as "$key". */
    public static void writeField(JSONObject json, String key, TemplateField field) throws JSONException {
        // A field that is neither a value nor a reference writes nothing, so the key stays absent
        // from the JSON.
        if (field.kind == TemplateField.VALUE) {
            Object value = field.value;
            // Serializable values become nested JSON, expressions become their raw value, and
            // anything else goes in as it is. For example, a value Expression with raw value 5
            // under "size" writes "size": 5, and a reference "w" writes "$size": "w".
            json.put(key, value instanceof JsonSerializable ? ((JsonSerializable) value).toJson() : value instanceof Expression ? ((Expression) value).getRawValue() : value);
        } else if (field.kind == TemplateField.REFERENCE) {
            json.put("$" + key, field.reference);
        }
    }

    /** An expression field as its raw value, a reference as "$key". */
    public static void writeExpression(JSONObject json, String key, TemplateField field) throws JSONException {
        if (field.kind == TemplateField.VALUE) {
            // Assumes a value field holds an Expression; any other value type throws
            // ClassCastException.
            json.put(key, ((Expression) field.value).getRawValue());
        } else if (field.kind == TemplateField.REFERENCE) {
            json.put("$" + key, field.reference);
        }
    }

    /** An enum expression field: a constant as its string from toString, else as writeExpression. */
    public static void writeEnumField(JSONObject json, String key, TemplateField field, kotlin.jvm.functions.Function1 toString) throws JSONException {
        // Only value fields go through the enum toString converter. Every other kind falls to
        // writeExpression, which writes a reference and ignores anything else.
        if (field.kind == TemplateField.VALUE) {
            JsonUtils.writeExpression(json, key, (Expression) field.value, toString);
        } else {
            writeExpression(json, key, field);
        }
    }

    /** A nested-template field, as writeField. */
    public static void writeTemplateField(JSONObject json, String key, TemplateField field) throws JSONException {
        writeField(json, key, field);
    }

    /**
     * The edit that turns oldText into newText: the common prefix and suffix are kept, the rest of
     * newText is added in place of the rest of oldText.
     */
    public static TextChange computeChange(String oldText, String newText) {
        // The prefix scan can never pass the shorter string's length.
        int min = Math.min(oldText.length(), newText.length());
        int start = 0;
        while (start < min && oldText.charAt(start) == newText.charAt(start)) {
            start++;
        }
        int suffix = 0;
        // The suffix scan stops at min - start so it never overlaps the prefix. For example, "aaa"
        // to "aa" gives start 2 and suffix 0, so TextChange(2, 0, 1).
        while (suffix < min - start
                && oldText.charAt(oldText.length() - 1 - suffix) == newText.charAt(newText.length() - 1 - suffix)) {
            suffix++;
        }
        // The second argument counts the new characters and the third the replaced ones. For
        // example, "cat" to "cut" gives start 1 and suffix 1, so TextChange(1, 1, 1).
        return new TextChange(start, newText.length() - start - suffix, oldText.length() - start - suffix);
    }
}
