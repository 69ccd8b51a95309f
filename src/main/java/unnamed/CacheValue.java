package unnamed;

import org.json.JSONObject;

/**
 * Merged base (also claimed by group platform for its stored-value role). Here: resolving template
 * fields against the data JSON.
 */
public abstract class CacheValue {

    /**
     * The value of a template field for data: the data's own key when the field is overridable and
     * the data has it, else the template's value (a nested template is resolved), else the data
     * key the field references, else null.
     */
    public static Object resolveOptional(TemplateField field, ParsedCards env, String key, JSONObject data, FieldReader reader) {
        if (field.overridable && data.has(key)) {
            return reader.read(key, data, env);
        }
        if (field.kind == TemplateField.VALUE) {
            if (field.value instanceof JsonTemplate) {
                try {
                    return ((JsonTemplate) field.value).resolve(env, data);
                } catch (ParsingException e) {
                    env.getTemplateKeys().logError(e);
                    return null;
                }
            }
            return field.value;
        }
        if (field.kind == TemplateField.REFERENCE) {
            return reader.read(field.reference, data, env);
        }
        return null;
    }

    /** resolveOptional for an expression-valued field. */
    public static Object resolveExpression(TemplateField field, ParsedCards env, String key, JSONObject data, FieldReader reader) {
        return resolveOptional(field, env, key, data, reader);
    }
}
