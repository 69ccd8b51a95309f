/*
 * Wraps a JSON object and writes it back unchanged.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A part of a div (border, insets, transition, action, ...) whose fields the app passes on without
 * reading them one by one: it keeps the JSON object it was read from and writes it back.
 */
public class DivPart implements JsonSerializable {
    public final JSONObject json;

    public DivPart(JSONObject json) {
        this.json = json;
    }

    @Override
    public JSONObject toJson() {
        // Returns the held object itself, so changes to the result also change this part.
        return json;
    }
}
