/*
 * Wraps kind 8's JSON object by passing it unchanged to DivPart.
 */
package unnamed;

import org.json.JSONObject;

/** The object JsonValueParser kind 8 reads, kept as its JSON. */
public final class Parser8Value extends DivPart {
    public Parser8Value(JSONObject json) {
        super(json);
    }
}
