/*
 * Holds a rotation and its two pivots and serializes them into a single JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The transform of a div: rotation in degrees around pivot_x, pivot_y.
 */
public final class RotationValue implements JsonSerializable {
    public final Pivot pivotX;
    public final Pivot pivotY;
    public final Expression rotation;

    public RotationValue(Pivot pivotX, Pivot pivotY, Expression rotation) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.rotation = rotation;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The pivots become nested objects under pivot_x and pivot_y, while
        // JsonUtils.writeExpression writes the rotation under the key rotation.
        json.put("pivot_x", pivotX.toJson());
        json.put("pivot_y", pivotY.toJson());
        JsonUtils.writeExpression(json, "rotation", rotation);
        return json;
    }
}
