/*
 * Parses the two kinds of div size from JSON by their "type" string, wrapping the parsed fields in
 * WrapContentSize or MatchParentSize. putExpression writes fields back. Optional fields are read
 * through JsonFieldReader with env's logger.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A div's width or height: "wrap_content" (WrapContentSize) or "match_parent" (MatchParentSize),
 * told apart by "type".
 */
public abstract class Size implements JsonSerializable {
    /** The size its JSON gives; an unknown type throws. */
    public static Size fromJson(ParsedCards env, JSONObject json) {
        TemplateKeys logger = env.getLogger();
        // optString gives an empty string for a missing type, which matches neither branch and so
        // throws.
        String type = json.optString("type");
        if (type.equals("wrap_content")) {
            // min_size and max_size are passed on as raw JSON objects, or null when absent.
            return new WrapContentSize(new WrapContentSpec(JsonFieldReader.readOptionalExpression(json, "constrained", ConvertFunction.TO_BOOLEAN, Validators.ANY_VALUE, logger, null, TypeHelpers.BOOLEAN), json.optJSONObject("min_size"), json.optJSONObject("max_size")));
        }
        if (type.equals("match_parent")) {
            // weight is read as an optional double expression.
            return new MatchParentSize(new MatchParentSpec(JsonFieldReader.readOptionalExpression(json, "weight", ConvertFunction.TO_DOUBLE, Validators.ANY_VALUE, logger, null, TypeHelpers.DOUBLE)));
        }
        throw ParsingException.invalidValue("type", type, null);
    }

    static void putExpression(JSONObject json, String key, Expression expression) throws JSONException {
        // A null expression leaves the key out; otherwise its raw value is written.
        if (expression != null) {
            json.put(key, expression.getRawValue());
        }
    }
}
