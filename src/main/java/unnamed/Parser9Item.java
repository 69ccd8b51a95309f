/*
 * Wraps one list item's JSON through DivPart and keeps the shared kind-9 ValueCreators as a
 * constant beside it.
 */
package unnamed;

import org.json.JSONObject;

/** An item of the list JsonValueParser kind 9 reads, kept as its JSON. */
public final class Parser9Item extends DivPart {
    public static final ValueCreators CREATOR = new ValueCreators(9);

    public Parser9Item(JSONObject json) {
        super(json);
    }
}
