/*
 * A div's focus behaviour, stored as the raw JSON passed to DivPart.
 */
package unnamed;

import org.json.JSONObject;

/** Model of what a div does when it gains or loses focus, kept as its JSON. */
public class Focus extends DivPart {
    public Focus(JSONObject json) {
        super(json);
    }
}
