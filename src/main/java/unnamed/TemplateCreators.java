/*
 * A two-argument creator picked by kind: kind 0 builds a DivFontTemplate from the cards
 * environment and JSON, and any other kind parses an Offset. SIZE and STATE_ITEM are PartCreator
 * instances, each built with a PartTemplate and true.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Builds nested templates from their JSON (parameters: env, json): FONT a font style template,
 * POINT an offset, which has no open fields and so stands for its own template.
 */
public final class TemplateCreators implements kotlin.jvm.functions.Function2 {
    public static final TemplateCreators FONT = new TemplateCreators(0);
    public static final TemplateCreators POINT = new TemplateCreators(1);
    /** A state div's width or height, and one of its states. */
    public static final PartCreator SIZE = new PartCreator(PartTemplate.SIZE, true);
    public static final PartCreator STATE_ITEM = new PartCreator(PartTemplate.STATE_ITEM, true);

    public final int kind;

    public TemplateCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object env, Object json) {
        if (kind == 0) {
            return new DivFontTemplate((ParsedCards) env, (JSONObject) json);
        }
        // POINT and any unknown kind reach here; env and json must be ParsedCards and JSONObject.
        return Offset.fromJson((ParsedCards) env, (JSONObject) json);
    }
}
