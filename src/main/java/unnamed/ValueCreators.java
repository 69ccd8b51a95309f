/*
 * Maps a numeric parser kind to the value class built from a JSON object. invoke casts json to a
 * JSONObject, never reads env, and switches on the kind fixed at construction to choose the class
 * it builds.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Builds the part a JsonValueParser kind reads from its JSON (parameters: env, json); kind is the
 * parser kind, and the part keeps the JSON it was read from.
 */
public final class ValueCreators implements kotlin.jvm.functions.Function2 {
    public static final ValueCreators PARSER_11_CREATOR = new ValueCreators(11);
    public static final ValueCreators PARSER_18_CREATOR = new ValueCreators(18);

    public final int kind;

    public ValueCreators(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object env, Object json) {
        // json must be a JSONObject; any other type throws ClassCastException.
        JSONObject object = (JSONObject) json;
        switch (kind) {
            case 4:
                return new Parser4Value(object);
            case 6:
                return new Parser6Item(object);
            case 8:
                return new Parser8Value(object);
            case 9:
                return new Parser9Item(object);
            case 11:
                return new Parser11Value(object);
            case 19:
                return new Parser19Value(object);
            case 21:
                return new Parser21Item(object);
            case 26:
                return new Parser26Value(object);
            // Any kind without a case, 18 included, falls back to DivPart. So PARSER_18_CREATOR
            // builds a DivPart, while PARSER_11_CREATOR builds a Parser11Value.
            default:
                return new DivPart(object);
        }
    }
}
