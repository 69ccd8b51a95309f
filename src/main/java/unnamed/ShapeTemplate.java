/*
 * Shape template model that keeps its JSON through DivPart and is made through CREATOR.
 */
package unnamed;

import org.json.JSONObject;

/** Model of a shape read by FieldParser, kept as its JSON. */
public class ShapeTemplate extends DivPart {
    /**
     * Registered with the SHAPE part template.
     */
    public static final PartCreator CREATOR = new PartCreator(PartTemplate.SHAPE, false);

    public ShapeTemplate(JSONObject json) {
        super(json);
    }
}
