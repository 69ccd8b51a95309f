/*
 * Function3 readers used as field parsers; each takes a key, the JSON object and the ParsedCards
 * environment. Errors go to the environment's TemplateKeys logger instead of being thrown.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reads one field of the data JSON while a template is resolved: kinds 0 and 1 read a pivot
 * (pivot_x, pivot_y), kind 2 a double expression (rotation, a pivot's value).
 */
public final class FieldReader implements kotlin.jvm.functions.Function3 {
    public static final FieldReader PIVOT_X_READER = new FieldReader(0);
    public static final FieldReader PIVOT_Y_READER = new FieldReader(1);
    public static final FieldReader ROTATION_READER = new FieldReader(2);

    public final int kind;

    public FieldReader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object k, Object j, Object c) {
        String key = (String) k;
        JSONObject json = (JSONObject) j;
        ParsedCards env = (ParsedCards) c;
        TemplateKeys logger = env.getTemplateKeys();
        // Every kind other than 2 takes the pivot path below, so kinds 0 and 1 behave alike and
        // differ only in the key the caller passes.
        if (kind == 2) {
            return JsonFieldReader.readOptionalExpression(json, key, ConvertFunction.TO_DOUBLE, Validators.DEFAULT, logger, null, TypeHelpers.DOUBLE);
        }
        JSONObject object = json.optJSONObject(key);
        // A missing field, or one that is not a JSON object, gives null.
        if (object == null) {
            return null;
        }
        try {
            return Pivot.fromJson(env, object);
        } catch (ParsingException e) {
            // A bad pivot is logged and read as absent instead of failing the whole template.
            logger.logError(e);
            return null;
        }
    }
}
