/*
 * Serialises to a JSON object holding only a "type" of "clear_focus", the value DivActionTyped
 * matches when parsing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "clear_focus" action model: takes the focus away from the focused div. It has no fields.
 */
public final class DivActionClearFocus implements JsonSerializable {
    @Override
    public final JSONObject toJson() throws JSONException {
        return StringUtil.jsonObjectOf("type", "clear_focus");
    }
}
