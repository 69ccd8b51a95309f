/*
 * Static helpers that read template fields from JSON, plus a wrapper around zxing grid sampling.
 * Each field combines an inline value, a "$key" reference read by JsonFieldReader and the parent's
 * field, passed to TemplateField.of. Parse errors of nested templates are logged rather than
 * thrown, so one bad field does not stop the rest of a template being read.
 */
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
        // optJSONObject gives null when the key is missing or not an object, and the parser is
        // then not called.
        JSONObject object = json.optJSONObject(key);
        if (object != null) {
            try {
                value = parser.create(env, object);
            } catch (ParsingException e) {
                // After a logged error the value stays null, just as for a missing key.
                logger.logError(e);
            }
        }
        return TemplateField.of(overridable, value, JsonFieldReader.readReference(json, key), parent);
    }

    /** An expression field: the value under key, else its "$key" reference, else parent's. */
    public static TemplateField readExpressionField(JSONObject json, String key, boolean overridable, TemplateField parent, kotlin.jvm.functions.Function1 converter, HandlerCallback typeHelper, TemplateKeys logger, ValueValidator validator) {
        // null is passed as the default value for a missing expression.
        Expression value = JsonFieldReader.readOptionalExpression(json, key, converter, validator, logger, null, typeHelper);
        return TemplateField.of(overridable, value, JsonFieldReader.readReference(json, key), parent);
    }

    /** Samples a width x height grid of image through transform (zxing's GridSampler). */
    public static BitGrid sampleGrid(BitGrid image, int width, int height, PerspectiveTransform transform)
            throws DetectionException {
        try {
            // The sampled matrix from zxing's shared GridSampler is wrapped in a new BitGrid.
            return new BitGrid(com.google.zxing.common.GridSampler.getInstance()
                    .sampleGrid(image.matrix, width, height, transform.transform));
        } catch (com.google.zxing.NotFoundException e) {
            // zxing's NotFoundException becomes the shared DetectionException.NOT_FOUND instance,
            // so callers handle only this module's exception type.
            throw DetectionException.NOT_FOUND;
        }
    }
}
