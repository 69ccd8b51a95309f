package unnamed;

import org.json.JSONObject;

/**
 * Creator of TextStyle from its JSON: font_size is required, unit, weight and text_color fall
 * back to TextStyle's defaults, font_weight_value and offset may be absent.
 */
public final class DefaultOffset {
    public static final DefaultOffset DEFAULT = new DefaultOffset();

    public TextStyle create(ParsedCards env, JSONObject json) {
        TemplateKeys logger = env.getTemplateKeys();
        Expression fontSize = JsonFieldReader.readRequiredExpression(json, "font_size", ConvertFunction.TO_LONG, TextStyle.fontSizeValidator, logger, TypeHelpers.INTEGER);
        Expression unit = JsonFieldReader.readOptionalExpression(json, "font_size_unit", EnumChecks.SIZE_UNIT_FROM_STRING, Validators.DEFAULT, logger, TextStyle.defaultFontSizeUnit, TextStyle.fontSizeUnitConverter);
        Expression weight = JsonFieldReader.readOptionalExpression(json, "font_weight", EnumChecks.WEIGHT_FROM_STRING, Validators.DEFAULT, logger, TextStyle.defaultFontWeight, TextStyle.fontWeightConverter);
        Expression weightValue = JsonFieldReader.readOptionalExpression(json, "font_weight_value", ConvertFunction.TO_LONG, TextStyle.fontWeightValidator, logger, null, TypeHelpers.INTEGER);
        Offset offset = null;
        JSONObject offsetJson = json.optJSONObject("offset");
        if (offsetJson != null) {
            try {
                offset = Offset.fromJson(env, offsetJson);
            } catch (ParsingException e) {
                logger.logError(e);
            }
        }
        Expression color = JsonFieldReader.readOptionalExpression(json, "text_color", ConvertFunction.TO_STRING_VALUE, Validators.DEFAULT, logger, TextStyle.defaultTextColor, TypeHelpers.COLOR);
        return new TextStyle(fontSize, unit, weight, weightValue, offset, color);
    }
}
