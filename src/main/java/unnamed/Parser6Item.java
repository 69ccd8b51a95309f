/*
 * Wraps one list item's JSON through DivPart and keeps the shared kind-6 ValueCreators as a
 * constant beside it.
 */
package unnamed;

import org.json.JSONObject;

/** An item of the list JsonValueParser kind 6 reads, kept as its JSON. */
public final class Parser6Item extends DivPart {
    public static final ValueCreators CREATOR = new ValueCreators(6);

    public Parser6Item(JSONObject json) {
        super(json);
    }
}
