/*
 * create builds a PivotTemplate from the parse environment and the JSON; PIVOT is the shared
 * instance with kind 0.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Builds nested templates from their JSON; kind 0 (PIVOT) builds pivot templates.
 */
public final class TemplateParsers {
    public static final TemplateParsers PIVOT = new TemplateParsers(0);

    public final int kind;

    public TemplateParsers(int kind) {
        this.kind = kind;
    }

    public JsonTemplate create(ParsedCards env, JSONObject json) {
        return new PivotTemplate(env, json);
    }
}
