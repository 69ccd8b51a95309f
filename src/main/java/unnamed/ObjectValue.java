/*
 * DivPart model that holds an object field's JSON.
 */
package unnamed;

import org.json.JSONObject;

/** Model of an object field read by FieldParser, kept as its JSON. */
public class ObjectValue extends DivPart {
    public ObjectValue(JSONObject json) {
        super(json);
    }
}
