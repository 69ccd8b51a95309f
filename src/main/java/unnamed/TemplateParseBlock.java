/*
 * Defers template registration: invoke passes the stored card JSON to the map's parse method and
 * returns Unit, so the block fits where a Kotlin function result is expected.
 */
package unnamed;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * A block run for a card JSON; kind 1 registers the JSON's templates in the map.
 */
public final class TemplateParseBlock implements Producer {
    public final TemplateMap templates;
    public final JSONObject json;
    public final int kind;

    public TemplateParseBlock(TemplateMap templates, JSONObject json, int kind) {
        this.templates = templates;
        this.json = json;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        templates.parse(json);
        return Unit.INSTANCE;
    }
}
