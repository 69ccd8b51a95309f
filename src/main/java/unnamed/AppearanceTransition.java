/*
 * Adds no fields or behaviour of its own; DivPart keeps the JSON given to the constructor.
 */
package unnamed;

import org.json.JSONObject;

/** Model of the transition played when a div appears or disappears, kept as its JSON. */
public class AppearanceTransition extends DivPart {
    public AppearanceTransition(JSONObject json) {
        super(json);
    }
}
