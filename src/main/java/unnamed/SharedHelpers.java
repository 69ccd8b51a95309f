package unnamed;

import org.json.JSONObject;

/**
 * Reads the fields of a template from its JSON.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** A nested-template field: the template under key, else its "$key" reference, else parent's. */
    public static TemplateField readField(JSONObject json, String key, boolean overridable, TemplateField parent, TemplateParsers parser, TemplateKeys logger, ParsedCards env) {
        Object value = null;
        JSONObject object = json.optJSONObject(key);
        if (object != null) {
            try {
                value = parser.create(env, object);
            } catch (ParsingException e) {
                logger.logError(e);
            }
        }
        return TemplateField.of(overridable, value, JsonFieldReader.readReference(json, key), parent);
    }

    /** An expression field: the value under key, else its "$key" reference, else parent's. */
    public static TemplateField readExpressionField(JSONObject json, String key, boolean overridable, TemplateField parent, kotlin.jvm.functions.Function1 converter, HandlerCallback typeHelper, TemplateKeys logger, ValueValidator validator) {
        Expression value = JsonFieldReader.readOptionalExpression(json, key, converter, validator, logger, null, typeHelper);
        return TemplateField.of(overridable, value, JsonFieldReader.readReference(json, key), parent);
    }
}
