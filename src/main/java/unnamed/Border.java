/*
 * Border model holding only its JSON, passed straight to DivPart.
 */
package unnamed;

import org.json.JSONObject;

/** Model of a div's border, kept as its JSON. */
public class Border extends DivPart {
    public Border(JSONObject json) {
        super(json);
    }
}
