/*
 * Wraps kind 11's JSON object by passing it unchanged to DivPart.
 */
package unnamed;

import org.json.JSONObject;

/** The object JsonValueParser kind 11 reads, kept as its JSON. */
public final class Parser11Value extends DivPart {
    public Parser11Value(JSONObject json) {
        super(json);
    }
}
