/*
 * Kotlin Function2 that turns (env, json) into a div part. kind and template are fixed at
 * construction, so every call on one instance builds the same sort of result for its JSON.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Builds a div part from its JSON (parameters: env, json): as a template (a PartTemplate, read
 * from a template's fields) or, for the readers of FieldParser, as the model itself. kind picks
 * the model (see PartTemplate.model).
 */
public final class PartCreator implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean template;

    public PartCreator(int kind, boolean template) {
        this.kind = kind;
        this.template = template;
    }

    @Override
    public Object invoke(Object env, Object json) {
        // Both branches cast their arguments, so env must be a ParsedCards and json a JSONObject,
        // or the call throws ClassCastException.
        if (template) {
            return new PartTemplate(kind, (ParsedCards) env, (JSONObject) json);
        }
        // Model path: PartTemplate.model builds the finished model for kind directly, without
        // creating a template object.
        return PartTemplate.model(kind, (ParsedCards) env, (JSONObject) json);
    }
}
