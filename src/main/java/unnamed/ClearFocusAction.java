/*
 * Models a clear_focus action: createAction ignores both arguments and returns a new
 * DivActionClearFocus, and toJson writes only the type field.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClearFocusAction implements JsonSerializable, DivActionTemplate {
    @Override
    public final JsonSerializable createAction(ParsedCards parsedCards, JSONObject json) {
        return new DivActionClearFocus();
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        return StringUtil.jsonObjectOf("type", "clear_focus");
    }
}
