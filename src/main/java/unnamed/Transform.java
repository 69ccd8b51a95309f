/*
 * Wraps a div transform's JSON by passing it straight to DivPart.
 */
package unnamed;

import org.json.JSONObject;

/** Model of the transform (rotation) of a div, kept as its JSON. */
public class Transform extends DivPart {
    public Transform(JSONObject json) {
        super(json);
    }
}
