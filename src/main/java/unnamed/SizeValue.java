/*
 * Keeps a size as the raw JSON object handed to DivPart and reads no fields itself.
 */
package unnamed;

import org.json.JSONObject;

/** Model of a size read by FieldParser, kept as its JSON. */
public class SizeValue extends DivPart {
    public SizeValue(JSONObject json) {
        super(json);
    }
}
