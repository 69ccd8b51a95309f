/*
 * Parses and writes one offset coordinate as two expressions: a unit and a numeric value. fromJson
 * reads the optional "unit" through the size-unit converter, using DEFAULT_UNIT when it is absent.
 * It reads the required "value" converted to a double and reports problems to the environment's
 * TemplateKeys. toJson writes the unit back as a string through SIZE_UNIT_TO_STRING and writes the
 * value expression as it is.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One coordinate of an offset: a number in a unit (dp unless the JSON names one).
 */
public final class OffsetDimension implements JsonSerializable {
    /**
     * One shared constant, so every coordinate parsed without a unit holds this same expression
     * instance.
     */
    public static final Expression DEFAULT_UNIT = ExpressionFactory.constant(DimensionUnit.DP);
    /**
     * Type helper handed to the unit reader together with DEFAULT_UNIT. It is built from the first
     * DimensionUnit constant and EnumChecks.SIZE_UNIT.
     */
    public static final TypedHolder UNIT_TYPE_HELPER = new TypedHolder(ArrayUtils.firstElement(DimensionUnit.values()), 24, EnumChecks.SIZE_UNIT);

    public final Expression unit;
    public final Expression value;

    public OffsetDimension(Expression unit, Expression value) {
        this.unit = unit;
        this.value = value;
    }

    /** Reads {"unit": "dp"|"sp"|"px", "value": number}; value is required. */
    public static OffsetDimension fromJson(ParsedCards env, JSONObject json) {
        TemplateKeys logger = env.getTemplateKeys();
        Expression unit = JsonFieldReader.readOptionalExpression(json, "unit", EnumChecks.SIZE_UNIT_FROM_STRING, Validators.DEFAULT, logger, DEFAULT_UNIT, UNIT_TYPE_HELPER);
        return new OffsetDimension(unit, JsonFieldReader.readRequiredExpression(json, "value", ConvertFunction.TO_DOUBLE, Validators.DEFAULT, logger, TypeHelpers.DOUBLE));
    }

    /**
     * Unlike Offset, this uses the expressions' own hashCode rather than a computeHashCode of
     * theirs. The sum is also order-free.
     */
    public int computeHashCode() {
        return ReflectionSupport.factory.getOrCreateKotlinClass(OffsetDimension.class).hashCode() + unit.hashCode() + value.hashCode();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JsonUtils.writeExpression(json, "unit", unit, EnumChecks.SIZE_UNIT_TO_STRING);
        JsonUtils.writeExpression(json, "value", value);
        return json;
    }
}
