/*
 * Wraps one parsed action case and forwards serialisation to it. fromJson picks the case by the
 * "type" string, and computeHash combines the case's class with its contents.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The typed part of an action, chosen by its "type": focus_element or clear_focus.
 */
public final class DivActionTyped {
    public final JsonSerializable value;

    public DivActionTyped(JsonSerializable value) {
        this.value = value;
    }

    public static DivActionTyped fromJson(ParsedCards env, JSONObject json) {
        // A missing or unknown "type" matches neither branch and reaches the ParsingException
        // below.
        String type = json.optString("type");
        if ("focus_element".equals(type)) {
            // focus_element requires element_id as a string expression.
            return new DivActionTyped(new FocusElement(JsonFieldReader.readRequiredExpression(json, "element_id", ConvertFunction.IDENTITY, Validators.DEFAULT, env.getTemplateKeys(), TypeHelpers.STRING)));
        }
        if ("clear_focus".equals(type)) {
            return new DivActionTyped(new ClearFocusAction().createAction(env, json));
        }
        throw ParsingException.invalidValue("type", type, null);
    }

    /** Hash: the case's class hash plus the hash of what the case holds. */
    public int computeHash() {
        int hash = JvmClassMappingKt.getKotlinClass(value.getClass()).hashCode();
        // Any case other than FocusElement hashes as its class alone.
        return value instanceof FocusElement ? hash + ((FocusElement) value).cachedHashCode() : hash;
    }

    public JSONObject toJson() throws JSONException {
        return value.toJson();
    }
}
