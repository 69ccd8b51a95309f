/*
 * Stores nothing of its own and passes the JSON straight to DivPart.
 */
package unnamed;

import org.json.JSONObject;

/** Model of a corner shape read by FieldParser, kept as its JSON. */
public class CornerValue extends DivPart {
    public CornerValue(JSONObject json) {
        super(json);
    }
}
