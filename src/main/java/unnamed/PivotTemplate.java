/*
 * Reads the value field from a template, resolves it against data into a PercentPivot, and can
 * write the unresolved field back out. resolve is where a missing value is caught.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Template of a percentage pivot: its value may be given or referenced.
 */
public final class PivotTemplate implements JsonTemplate, JsonSerializable {
    public final TemplateField value;

    public PivotTemplate(ParsedCards env, JSONObject json) {
        this.value = SharedHelpers.readExpressionField(json, "value", false, null, ConvertFunction.TO_DOUBLE, TypeHelpers.DOUBLE, env.getTemplateKeys(), Validators.DEFAULT);
    }

    @Override
    public JsonSerializable resolve(ParsedCards env, JSONObject data) {
        Expression expression = (Expression) CacheValue.resolveExpression(value, env, "value", data, FieldReader.ROTATION_READER);
        // A value that is neither given nor resolvable from data fails here with a missing-value
        // error.
        if (expression == null) {
            throw ParsingException.missingValue("value");
        }
        return new PercentPivot(new PivotPercentage(expression));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JsonUtils.write(json, "type", "pivot-percentage");
        // Writes the template field as it was read, which may be a reference rather than a
        // resolved expression.
        ParcelUtils.writeExpression(json, "value", value);
        return json;
    }
}
