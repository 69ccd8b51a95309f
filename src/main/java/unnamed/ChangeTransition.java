/*
 * Wraps the transition's JSON and hands it to DivPart unchanged; no fields are read here.
 */
package unnamed;

import org.json.JSONObject;

/** Model of the transition played when a div's bounds change, kept as its JSON. */
public class ChangeTransition extends DivPart {
    public ChangeTransition(JSONObject json) {
        super(json);
    }
}
