/*
 * CREATOR builds these parts with the TEMPLATE_VALUE part kind; the value itself stays as the JSON
 * handed to DivPart.
 */
package unnamed;

import org.json.JSONObject;

/** Model of a typed value read by FieldParser, kept as its JSON. */
public class TemplateValue extends DivPart {
    public static final PartCreator CREATOR = new PartCreator(PartTemplate.TEMPLATE_VALUE, false);

    public TemplateValue(JSONObject json) {
        super(json);
    }
}
