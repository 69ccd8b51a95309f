package unnamed;

import org.json.JSONObject;

/**
 * Builds top-level templates from their JSON; kind 0 builds rotation (transform) templates.
 */
public final class TemplateFactory {
    public static final TemplateFactory ROTATION_TEMPLATE = new TemplateFactory(0);

    public final int kind;

    public TemplateFactory(int kind) {
        this.kind = kind;
    }

    public JsonTemplate create(ParsedCards env, JSONObject json) {
        return new RotationTemplate(env, json);
    }
}
