/*
 * Wraps kind 4's JSON object through DivPart and keeps the shared kind-4 ValueCreators as a
 * constant beside it.
 */
package unnamed;

import org.json.JSONObject;

/** The object JsonValueParser kind 4 reads, kept as its JSON. */
public final class Parser4Value extends DivPart {
    public static final ValueCreators CREATOR = new ValueCreators(4);

    public Parser4Value(JSONObject json) {
        super(json);
    }
}
