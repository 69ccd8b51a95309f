/*
 * Holds a parsed font template. The constructor reads six JSON keys into TemplateField values:
 * font_size, font_size_unit, font_weight, font_weight_value, offset and text_color. resolve turns
 * those fields into a TextStyle against the parsed cards and a JSON object. toJson writes the
 * template fields back under the same keys. font_size goes through the required-field helpers at
 * both stages, and three optional keys fall back to constant defaults only at resolve time. All
 * validators, readers, type helpers and defaults are static and assigned once in the static block,
 * before any instance is built.
 */
package unnamed;

import android.graphics.Color;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivFontTemplate implements JsonSerializable, JsonTemplate {
    /**
     * Shared helpers assigned only in the static block; resolve takes its readers from here, and
     * the constructor draws its validators and type helpers from here.
     */
    public static final ReflectiveExtractorFactory FONT_SIZE_VALIDATOR;
    public static final NumberValidator FONT_WEIGHT_VALUE_VALIDATOR;
    public static final Expression DEFAULT_FONT_SIZE_UNIT;
    public static final Expression DEFAULT_FONT_WEIGHT;
    public static final Expression DEFAULT_TEXT_COLOR;
    public static final ReflectiveExtractorFactory FONT_SIZE_UNIT_VALIDATOR;
    public static final NumberValidator OFFSET_VALIDATOR;
    public static final SharedReaders FONT_SIZE_READER;
    public static final SharedReaders FONT_SIZE_UNIT_READER;
    public static final SharedReaders FONT_WEIGHT_READER;
    public static final SharedReaders FONT_WEIGHT_VALUE_READER;
    public static final SharedReaders OFFSET_READER;
    public static final SharedReaders TEXT_COLOR_READER;
    public static final TypedHolder TYPE_HELPER_FONT_SIZE_UNIT;
    public static final TypedHolder TYPE_HELPER_FONT_WEIGHT;
    public static final TemplateCreators CREATOR;
    /**
     * Parsed but unresolved template values, one per JSON key; resolve turns each into its final
     * value and toJson writes each back.
     */
    public final TemplateField fontSize;
    public final TemplateField fontSizeUnit;
    public final TemplateField fontWeight;
    public final TemplateField fontWeightValue;
    public final TemplateField offset;
    public final TemplateField textColor;

    static {
        // reading the cache loads the Expression class before the defaults below
        ConcurrentHashMap cache = Expression.CACHE;
        // The defaults are sp units, the regular weight and black text, each wrapped as a constant
        // expression so that resolve can return it in place of a parsed expression.
        DEFAULT_FONT_SIZE_UNIT = ExpressionFactory.constant(DimensionUnit.SP);
        DEFAULT_FONT_WEIGHT = ExpressionFactory.constant(FontWeight.REGULAR);
        DEFAULT_TEXT_COLOR = ExpressionFactory.constant(Color.BLACK);
        Object defaultSizeUnit = ArrayUtils.firstElement(DimensionUnit.values());
        // The first constant of DimensionUnit.values() is taken here, so reordering that enum
        // changes this holder's first value.
        TYPE_HELPER_FONT_SIZE_UNIT = new TypedHolder(defaultSizeUnit, 24, EnumChecks.SIZE_UNIT);
        Object defaultWeight = ArrayUtils.firstElement(FontWeight.values());
        TYPE_HELPER_FONT_WEIGHT = new TypedHolder(defaultWeight, 24, EnumChecks.WEIGHT);
        FONT_SIZE_VALIDATOR = new ReflectiveExtractorFactory(28);
        FONT_SIZE_UNIT_VALIDATOR = new ReflectiveExtractorFactory(29);
        FONT_WEIGHT_VALUE_VALIDATOR = new NumberValidator(0);
        OFFSET_VALIDATOR = new NumberValidator(1);
        FONT_SIZE_READER = SharedReaders.FONT_SIZE;
        FONT_SIZE_UNIT_READER = SharedReaders.FONT_SIZE_UNIT;
        FONT_WEIGHT_READER = SharedReaders.FONT_WEIGHT;
        FONT_WEIGHT_VALUE_READER = SharedReaders.FONT_WEIGHT_VALUE;
        OFFSET_READER = SharedReaders.OFFSET;
        TEXT_COLOR_READER = SharedReaders.TEXT_COLOR;
        CREATOR = TemplateCreators.FONT;
    }

    /**
     * Reads each key with overridable false and a null parent value, so this template never takes
     * a value from another template; the keys object is fetched from cards once and shared by all
     * six reads.
     */
    public DivFontTemplate(ParsedCards cards, JSONObject json) {
        TemplateKeys keys = cards.getTemplateKeys();

        // font_size is the one required read: it is converted to long, checked by
        // FONT_SIZE_VALIDATOR and typed as an integer expression.
        this.fontSize = CommonUtils.readRequiredExpressionField(json, "font_size", false, null, ConvertFunction.TO_LONG, FONT_SIZE_VALIDATOR, keys, TypeHelpers.INTEGER);
        // Enum keys are parsed from their JSON strings, accept any value and carry the type helper
        // built for their enum.
        this.fontSizeUnit = CommonUtils.readExpressionField(json, "font_size_unit", false, null, EnumChecks.SIZE_UNIT_FROM_STRING, Validators.ANY_VALUE, keys, TYPE_HELPER_FONT_SIZE_UNIT);
        this.fontWeight = CommonUtils.readExpressionField(json, "font_weight", false, null, EnumChecks.WEIGHT_FROM_STRING, Validators.ANY_VALUE, keys, TYPE_HELPER_FONT_WEIGHT);
        this.fontWeightValue = CommonUtils.readExpressionField(json, "font_weight_value", false, null, ConvertFunction.TO_LONG, FONT_WEIGHT_VALUE_VALIDATOR, keys, TypeHelpers.INTEGER);
        // offset is a nested template built by the POINT creator, which is why cards is passed
        // along.
        this.offset = CommonUtils.readTemplateField(json, "offset", false, null, TemplateCreators.POINT, keys, cards);
        // text_color is read through the string converter and typed by the color helper.
        this.textColor = CommonUtils.readExpressionField(json, "text_color", false, null, ConvertFunction.TO_STRING_VALUE, Validators.ANY_VALUE, keys, TypeHelpers.COLOR);
    }

    @Override
    public final JsonSerializable resolve(ParsedCards cards, JSONObject json) {
        // This is the required resolver, so no default is applied to the size.
        Expression fontSizeValue = (Expression)CacheValue.resolveRequiredExpression(this.fontSize, cards, "font_size", json, FONT_SIZE_READER);
        Expression resolved = (Expression)CacheValue.resolveOptional(this.fontSizeUnit, cards, "font_size_unit", json, FONT_SIZE_UNIT_READER);
        Expression sizeUnit;
        if (resolved == null) {
            sizeUnit = DEFAULT_FONT_SIZE_UNIT;
        } else {
            sizeUnit = resolved;
        }

        resolved = (Expression)CacheValue.resolveOptional(this.fontWeight, cards, "font_weight", json, FONT_WEIGHT_READER);
        Expression weight;
        if (resolved == null) {
            weight = DEFAULT_FONT_WEIGHT;
        } else {
            weight = resolved;
        }

        // font_weight_value has no default, so a null from this lookup reaches TextStyle
        // unchanged.
        Expression weightValue = (Expression)CacheValue.resolveOptional(this.fontWeightValue, cards, "font_weight_value", json, FONT_WEIGHT_VALUE_READER);
        // offset is resolved as a nested template, and a null result is likewise passed on
        // unchanged.
        Offset offsetValue = (Offset)CacheValue.resolveTemplate(this.offset, cards, "offset", json, OFFSET_READER);
        Expression resolvedColor = (Expression)CacheValue.resolveOptional(this.textColor, cards, "text_color", json, TEXT_COLOR_READER);
        Expression color;
        if (resolvedColor == null) {
            color = DEFAULT_TEXT_COLOR;
        } else {
            color = resolvedColor;
        }

        // The arguments are positional: size, unit, weight, weight value, offset, color. Size,
        // unit, weight, weight value and color are all Expression, so swapping two of them would
        // still compile.
        return new TextStyle(fontSizeValue, sizeUnit, weight, weightValue, offsetValue, color);
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JsonFieldWriter.writeExpression(json, "font_size", this.fontSize);
        JsonFieldWriter.writeConvertedExpression(json, "font_size_unit", this.fontSizeUnit, EnumChecks.SIZE_UNIT_TO_STRING);
        JsonFieldWriter.writeConvertedExpression(json, "font_weight", this.fontWeight, EnumChecks.WEIGHT_TO_STRING);
        JsonFieldWriter.writeExpression(json, "font_weight_value", this.fontWeightValue);
        JsonFieldWriter.writeTemplate(json, "offset", this.offset);
        int colorMarker = ColorValue.MARKER;
        // text_color is written with the TO_COLOR converter, whereas the constructor read it with
        // TO_STRING_VALUE and the color type helper.
        JsonFieldWriter.writeConvertedExpression(json, "text_color", this.textColor, ConvertFunction.TO_COLOR);
        return json;
    }
}
