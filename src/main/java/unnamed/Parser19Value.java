/*
 * Wraps kind 19's JSON object by passing it unchanged to DivPart.
 */
package unnamed;

import org.json.JSONObject;

/** The object JsonValueParser kind 19 reads, kept as its JSON. */
public final class Parser19Value extends DivPart {
    public Parser19Value(JSONObject json) {
        super(json);
    }
}
