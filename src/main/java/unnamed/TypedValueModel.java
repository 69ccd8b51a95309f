/*
 * Parses a typed value. The type name is looked up in TYPES, and the same index picks the
 * converter and type helper used to read value as a required expression.
 */
package unnamed;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * A typed value {"type": ..., "value": ...}: type names how value is read (string, integer,
 * number, boolean, color or url), value is its expression.
 */
public final class TypedValueModel {
    /**
     * The three arrays are parallel: "color" is index 4, so it is read with TO_COLOR_INT and the
     * COLOR helper. Reordering one array without the others mismatches every type after the
     * change.
     */
    static final String[] TYPES = {"string", "integer", "number", "boolean", "color", "url"};
    static final ConvertFunction[] CONVERTERS = {ConvertFunction.IDENTITY, ConvertFunction.TO_LONG, ConvertFunction.TO_DOUBLE, ConvertFunction.TO_BOOLEAN, ConvertFunction.TO_COLOR_INT, ConvertFunction.PARSE_URI};
    static final TypeHelpers[] TYPE_HELPERS = {TypeHelpers.STRING, TypeHelpers.INTEGER, TypeHelpers.DOUBLE, TypeHelpers.BOOLEAN, TypeHelpers.COLOR, TypeHelpers.URI};

    public final String type;
    public final Expression value;

    public TypedValueModel(String type, Expression value) {
        this.type = type;
        this.value = value;
    }

    /** The index of type in TYPES; an unknown type throws. */
    static int typeIndex(String type) {
        // The match is exact and case-sensitive, so "Integer" is not found and throws.
        int index = Arrays.asList(TYPES).indexOf(type);
        if (index < 0) {
            throw ParsingException.invalidValue("type", type, null);
        }
        return index;
    }

    /** The required value under key, read as type. */
    static Expression readValue(JSONObject json, String key, String type, TemplateKeys logger) {
        int index = typeIndex(type);
        return JsonFieldReader.readRequiredExpression(json, key, CONVERTERS[index], Validators.DEFAULT, logger, TYPE_HELPERS[index]);
    }

    public static TypedValueModel fromJson(ParsedCards env, JSONObject json) {
        // optString returns "" when type is absent, and typeIndex rejects that value.
        String type = json.optString("type");
        return new TypedValueModel(type, readValue(json, "value", type, env.getLogger()));
    }
}
