/*
 * Wraps kind 26's JSON object through DivPart and keeps the shared kind-26 ValueCreators as a
 * constant beside it.
 */
package unnamed;

import org.json.JSONObject;

/** The object JsonValueParser kind 26 reads, kept as its JSON. */
public final class Parser26Value extends DivPart {
    public static final ValueCreators CREATOR = new ValueCreators(26);

    public Parser26Value(JSONObject json) {
        super(json);
    }
}
