/*
 * Holds a two-coordinate offset and converts it to and from JSON. fromJson requires both an "x"
 * and a "y" object and parses each through OffsetDimension.fromJson with the same environment.
 * toJson writes each coordinate's own JSON back under the same keys.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A point given by its x and y dimensions, e.g. the offset of a text from its place.
 */
public final class Offset implements JsonSerializable {
    public final OffsetDimension x;
    public final OffsetDimension y;

    public Offset(OffsetDimension x, OffsetDimension y) {
        this.x = x;
        this.y = y;
    }

    /** Reads {"x": dimension, "y": dimension}; both are required. */
    public static Offset fromJson(ParsedCards env, JSONObject json) {
        return new Offset(OffsetDimension.fromJson(env, requireObject(json, "x")), OffsetDimension.fromJson(env, requireObject(json, "y")));
    }

    /**
     * optJSONObject returns null both for a missing key and for a value that is not an object, so
     * either case throws ParsingException.missingValue(key).
     */
    static JSONObject requireObject(JSONObject json, String key) {
        JSONObject object = json.optJSONObject(key);
        if (object == null) {
            throw ParsingException.missingValue(key);
        }
        return object;
    }

    /**
     * Adds the class's hash to both coordinates' hashes. Because the sum is order-free, swapping x
     * and y gives the same value.
     */
    public int computeHashCode() {
        return ReflectionSupport.factory.getOrCreateKotlinClass(Offset.class).hashCode() + x.computeHashCode() + y.computeHashCode();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("x", x.toJson());
        json.put("y", y.toJson());
        return json;
    }
}
