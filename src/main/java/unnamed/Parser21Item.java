/*
 * Wraps one list item's JSON through DivPart and keeps the shared kind-21 ValueCreators as a
 * constant beside it.
 */
package unnamed;

import org.json.JSONObject;

/** An item of the list JsonValueParser kind 21 reads, kept as its JSON. */
public final class Parser21Item extends DivPart {
    public static final ValueCreators CREATOR = new ValueCreators(21);

    public Parser21Item(JSONObject json) {
        super(json);
    }
}
