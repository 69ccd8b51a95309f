/*
 * Parses the only known variant; fromJson checks the type tag before it reads the required value
 * expression.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A transform pivot; the percentage case is PercentPivot.
 */
public abstract class Pivot implements JsonSerializable {

    /** Reads {"type": "pivot-percentage", "value": number}. */
    public static Pivot fromJson(ParsedCards env, JSONObject json) {
        String type = json.optString("type");
        if (!"pivot-percentage".equals(type)) {
            // A missing type reads as an empty string through optString and is rejected like any
            // unknown type.
            throw ParsingException.invalidValue("type", type, null);
        }
        return new PercentPivot(new PivotPercentage(JsonFieldReader.readRequiredExpression(json, "value", ConvertFunction.TO_DOUBLE, Validators.DEFAULT, env.getTemplateKeys(), TypeHelpers.DOUBLE)));
    }
}
