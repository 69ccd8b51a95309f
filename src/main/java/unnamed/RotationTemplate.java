/*
 * Holds the raw pivot_x, pivot_y and rotation fields of a rotation template read from JSON. It
 * turns them into a RotationValue for a given JSON object and writes them back out. The static
 * block builds 50-percent default pivots and binds the shared field readers that resolve uses.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class RotationTemplate implements JsonSerializable, JsonTemplate {
    static {
        ConcurrentHashMap expressionCache = Expression.CACHE;
        Expression expression = ExpressionFactory.constant(50.0);
        // Each default pivot is a percentage pivot over a constant 50.0 expression. resolve uses
        // it whenever a pivot resolves to null.
        DEFAULT_PIVOT_X = new PercentPivot(new PivotPercentage(expression));
        Expression expression2 = ExpressionFactory.constant(50.0);
        DEFAULT_PIVOT_Y = new PercentPivot(new PivotPercentage(expression2));
        PIVOT_X_READER = FieldReader.PIVOT_X_READER;
        PIVOT_Y_READER = FieldReader.PIVOT_Y_READER;
        ROTATION_READER = FieldReader.ROTATION_READER;
        CREATOR = TemplateFactory.ROTATION_TEMPLATE;
    }

    public final TemplateField pivotX;
    public final TemplateField pivotY;
    public final TemplateField rotation;

    public static final PercentPivot DEFAULT_PIVOT_X;
    public static final PercentPivot DEFAULT_PIVOT_Y;
    public static final FieldReader PIVOT_X_READER;
    public static final FieldReader PIVOT_Y_READER;
    public static final FieldReader ROTATION_READER;
    public static final TemplateFactory CREATOR;

    @Override
    public JsonSerializable resolve(ParsedCards templateParsingEnvironment, JSONObject json) {
        // resolveOptional gets the pivot from this template field and the "pivot_x" key of json
        // through PIVOT_X_READER. A null result falls back to DEFAULT_PIVOT_X below.
        Pivot pivotXValue = (Pivot) CacheValue.resolveOptional(this.pivotX, templateParsingEnvironment, "pivot_x", json, PIVOT_X_READER);
        if (pivotXValue == null) {
            pivotXValue = DEFAULT_PIVOT_X;
        }

        Pivot pivotYValue = (Pivot) CacheValue.resolveOptional(this.pivotY, templateParsingEnvironment, "pivot_y", json, PIVOT_Y_READER);

        if (pivotYValue == null) {
            pivotYValue = DEFAULT_PIVOT_Y;
        }

        // Rotation gets no default here; whatever resolveExpression returns goes straight into the
        // RotationValue.
        Expression expression = (Expression) CacheValue.resolveExpression(this.rotation, templateParsingEnvironment, "rotation", json, ROTATION_READER);

        return new RotationValue(pivotXValue, pivotYValue, expression);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Pivots are written as plain fields and rotation as an expression, mirroring how the
        // constructor read them.
        ParcelUtils.writeField(jsonObject, "pivot_x", this.pivotX);
        ParcelUtils.writeField(jsonObject, "pivot_y", this.pivotY);
        ParcelUtils.writeExpression(jsonObject, "rotation", this.rotation);
        return jsonObject;
    }

    public RotationTemplate(ParsedCards env, JSONObject json) {
        TemplateKeys logger = env.getLogger();
        this.pivotX = SharedHelpers.readField(json, "pivot_x", false, null, TemplateParsers.PIVOT, logger, env);
        this.pivotY = SharedHelpers.readField(json, "pivot_y", false, null, TemplateParsers.PIVOT, logger, env);
        ConvertFunction converter = ConvertFunction.TO_DOUBLE;
        ValueValidator validator = Validators.DEFAULT;
        // Rotation is read as an expression whose values are converted with TO_DOUBLE, typed as
        // DOUBLE and checked by Validators.DEFAULT.
        this.rotation = SharedHelpers.readExpressionField(json, "rotation", false, null, converter, TypeHelpers.DOUBLE, logger, validator);
    }
}
