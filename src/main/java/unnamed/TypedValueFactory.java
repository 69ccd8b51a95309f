/*
 * Parses a typed-value template. The type name is checked at once, and value is read as an
 * expression field using that type's converter and helper. resolve then produces a TypedValueModel
 * against data, and toJson writes both keys back.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Template of a typed value (see TypedValueModel): its type is fixed by the template, its value
 * may be left to the data. CREATOR builds one from JSON.
 */
public final class TypedValueFactory implements TemplateResolvable, JsonConvertible {
    public static final kotlin.jvm.functions.Function2 CREATOR = (env, json) -> new TypedValueFactory((ParsedCards) env, (JSONObject) json);

    public final String type;
    public final TemplateField value;

    public TypedValueFactory(ParsedCards env, JSONObject json) {
        this.type = json.optString("type");
        // typeIndex throws for an unknown or missing type, so a bad template fails here rather
        // than on resolve.
        int index = TypedValueModel.typeIndex(type);
        this.value = SharedHelpers.readExpressionField(json, "value", false, null, TypedValueModel.CONVERTERS[index], TypedValueModel.TYPE_HELPERS[index], env.getLogger(), Validators.DEFAULT);
    }

    @Override
    public TypedValueModel resolve(ParsedCards env, JSONObject data) {
        // The reader ignores its third argument and uses the logger of the env passed to resolve;
        // it reads the required value as this template's type.
        kotlin.jvm.functions.Function3 reader = (key, json, e) -> TypedValueModel.readValue((JSONObject) json, (String) key, type, env.getLogger());
        return new TypedValueModel(type, (Expression) CacheValue.resolve(value, env, "value", data, reader));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        ParcelUtils.writeField(json, "value", value);
        return json;
    }
}
