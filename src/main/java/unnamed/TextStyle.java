/*
 * Holds a text style as expressions for size, size unit, weight, numeric weight and color, plus an
 * offset, and converts it to JSON. computeHashCode sums the class's hash and each field's hash,
 * counting null optional fields as 0, and caches the total after the first call. toJson writes
 * enum-backed fields through their value field and the color as a hex string, unless the raw value
 * is itself an expression, which is written unchanged. The static converters, validators and
 * defaults are shared by every instance.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines the style for a text component
 */
public final class TextStyle implements JsonSerializable {
    public static final TypedHolder fontSizeUnitConverter = new TypedHolder(ArrayUtils.firstElement(DimensionUnit.values()), 24, EnumChecks.SIZE_UNIT);
    public static final TypedHolder fontWeightConverter = new TypedHolder(ArrayUtils.firstElement(FontWeight.values()), 24, EnumChecks.WEIGHT);
    public static final ReflectiveExtractorFactory fontSizeValidator = new ReflectiveExtractorFactory(20);
    public static final ReflectiveExtractorFactory fontWeightValidator = new ReflectiveExtractorFactory(21);

    public static final Expression defaultFontSizeUnit = ExpressionFactory.constant(DimensionUnit.SP);
    public static final Expression defaultFontWeight = ExpressionFactory.constant(FontWeight.REGULAR);
    public static final Expression defaultTextColor = ExpressionFactory.constant(Color.BLACK);
    public static final DefaultOffset defaultOffset = DefaultOffset.DEFAULT;

    /**
     * The text size
     */
    public final Expression fontSize;

    /**
     * The text size unit
     */
    public final Expression fontSizeUnit;

    /**
     * The value to set the text weight.
     */
    public final Expression fontWeight;

    /**
     * The numeric text weight, may be null.
     */
    public final Expression fontWeightValue;

    /**
     * The offset for this text's component, may be null.
     */
    public final Offset offset;

    /**
     * The text color
     */
    public final Expression textColor;

    /**
     * Memoized result of computeHashCode, null until first computed; every field it reads is
     * final, so the cached sum stays correct.
     */
    public Integer cachedHashCode;

    public TextStyle(
            Expression fontSize,
            Expression fontSizeUnit,
            Expression fontWeight,
            Expression fontWeightValue,
            Offset offset,
            Expression textColor
    ) {
        this.fontSize = fontSize;
        this.fontSizeUnit = fontSizeUnit;
        this.fontWeight = fontWeight;
        this.fontWeightValue = fontWeightValue;
        this.offset = offset;
        this.textColor = textColor;
    }

    public final int computeHashCode() {
        final Integer cachedResult = this.cachedHashCode;
        if (cachedResult != null) {
            return cachedResult;
        }
        // Fields are combined by addition, so the total does not depend on their order.
        int result = ReflectionSupport.factory.getOrCreateKotlinClass(TextStyle.class).hashCode();
        result += this.fontSize.hashCode();
        result += this.fontSizeUnit.hashCode();
        result += this.fontWeight.hashCode();
        result += (fontWeightValue == null ? 0 : fontWeightValue.hashCode());
        result += (offset == null ? 0 : offset.computeHashCode());
        result += this.textColor.hashCode();
        // Stores the sum so that later calls return it without recomputing.
        return this.cachedHashCode = result;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject result = new JSONObject();
        // font_size and font_weight_value go through the shared expression writer, while the other
        // fields are unwrapped here.
        JsonUtils.writeExpression(result, "font_size", this.fontSize);
        if (this.fontSizeUnit != null) {
            // The raw value is either an expression, which is written as is, or a DimensionUnit,
            // whose value field is written.
            final Object value = this.fontSizeUnit.getRawValue();
            if (ExpressionFactory.isExpressionValue(value)) {
                result.put("font_size_unit", value);
            } else {
                result.put("font_size_unit", ((DimensionUnit) value).value);
            }
        }
        if (this.fontWeight != null) {
            final Object value = this.fontWeight.getRawValue();
            if (ExpressionFactory.isExpressionValue(value)) {
                result.put("font_weight", value);
            } else {
                result.put("font_weight", ((FontWeight) value).value);
            }
        }
        JsonUtils.writeExpression(result, "font_weight_value", this.fontWeightValue);
        // The offset is optional and, when present, is nested as its own JSON object.
        if (this.offset != null) {
            result.put("offset", this.offset.toJson());
        }
        if (this.textColor != null) {
            final Object value = this.textColor.getRawValue();
            if (ExpressionFactory.isExpressionValue(value)) {
                result.put("text_color", value);
            } else {
                // A plain color is an int, such as Color.BLACK, and ColorUtils turns it into its
                // hex string form.
                result.put("text_color", ColorUtils.toHexString(((Number) value).intValue()));
            }
        }
        return result;
    }
}
