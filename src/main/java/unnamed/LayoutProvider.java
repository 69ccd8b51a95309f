/*
 * Adds no behaviour: the JSON is handed to DivPart unchanged.
 */
package unnamed;

import org.json.JSONObject;

/** Model of the variables a div writes its measured size to, kept as its JSON. */
public class LayoutProvider extends DivPart {
    public LayoutProvider(JSONObject json) {
        super(json);
    }
}
