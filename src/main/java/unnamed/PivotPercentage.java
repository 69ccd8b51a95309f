/*
 * Holds the percentage as an expression and writes it in the shape that Pivot.fromJson reads.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pivot at a percentage of the view's size.
 */
public final class PivotPercentage implements JsonSerializable {
    public final Expression value;

    public PivotPercentage(Expression value) {
        this.value = value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // This fixed type tag is what Pivot.fromJson checks before reading value.
        JsonUtils.write(json, "type", "pivot-percentage");
        JsonUtils.writeExpression(json, "value", value);
        return json;
    }
}
