/*
 * Adds no fields or behaviour to DivPart; the constructor only hands its JSON up.
 */
package unnamed;

import org.json.JSONObject;

/** Model of a state object read by FieldParser (ComponentParser.STATE_CREATOR), kept as its JSON. */
public class PartState extends DivPart {
    public PartState(JSONObject json) {
        super(json);
    }
}
