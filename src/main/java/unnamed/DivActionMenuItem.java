/*
 * Parses, hashes and serialises one menu item. fromJson reads the optional action and actions and
 * the required text expression. computeHash sums the class, action, list and text hashes, and
 * toJson writes the same three keys back.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A context-menu item of an action: its text and the action or actions it runs.
 */
public final class DivActionMenuItem implements JsonSerializable {
    /**
     * CREATOR casts its untyped arguments, so anything other than ParsedCards and a JSONObject
     * throws ClassCastException.
     */
    public static final kotlin.jvm.functions.Function2 CREATOR = (env, json) -> fromJson((ParsedCards) env, (JSONObject) json);

    public final DivDownloadAction action;
    public final List actions;
    public final AbstractExpression text;

    public DivActionMenuItem(DivDownloadAction action, List actions, AbstractExpression text) {
        this.action = action;
        this.actions = actions;
        this.text = text;
    }

    /** text is required; action and actions may be absent. */
    public static DivActionMenuItem fromJson(ParsedCards env, JSONObject json) {
        TemplateKeys logger = env.getTemplateKeys();
        JSONObject actionJson = json.optJSONObject("action");
        // optJSONObject gives null when "action" is missing or is not an object, so such a value
        // leaves action null without an error.
        DivDownloadAction action = actionJson == null ? null : (DivDownloadAction) DivDownloadAction.CREATOR.invoke(env, actionJson);
        List actions = JsonFieldReader.readOptionalList(json, "actions", DivDownloadAction.CREATOR, logger, env);
        return new DivActionMenuItem(action, actions, JsonFieldReader.readRequiredExpression(json, "text", ConvertFunction.IDENTITY, Validators.DEFAULT, logger, TypeHelpers.STRING));
    }

    /** The sum of the hashes of a list of actions (0 for none). */
    static int sum(List actions) {
        int sum = 0;
        if (actions != null) {
            // Example: two actions hashing 5 and 7 sum to 12. Int addition wraps on overflow
            // rather than failing.
            for (Object action : actions) {
                sum += ((DivDownloadAction) action).computeHash();
            }
        }
        return sum;
    }

    public int computeHash() {
        // Because the parts are added, reordering the actions list leaves the hash unchanged.
        return JvmClassMappingKt.getKotlinClass(DivActionMenuItem.class).hashCode() + (action != null ? action.computeHash() : 0) + sum(actions) + text.hashCode();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A null action writes no key, matching how fromJson treats an absent one.
        if (action != null) {
            json.put("action", action.toJson());
        }
        ModelJsonWriter.writeList(json, "actions", actions);
        ModelJsonWriter.writeExpression(json, "text", text);
        return json;
    }
}
