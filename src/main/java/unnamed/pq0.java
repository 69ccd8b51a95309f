package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download callbacks of an action: the actions run when a download fails or succeeds.
 */
public final class pq0 implements JsonSerializable {
    public final List onFailActions;
    public final List onSuccessActions;

    public pq0(List onFailActions, List onSuccessActions) {
        this.onFailActions = onFailActions;
        this.onSuccessActions = onSuccessActions;
    }

    public static pq0 fromJson(ParsedCards env, JSONObject json) {
        TemplateKeys logger = env.getTemplateKeys();
        return new pq0(JsonFieldReader.readOptionalList(json, "on_fail_actions", DivDownloadAction.CREATOR, logger, env), JsonFieldReader.readOptionalList(json, "on_success_actions", DivDownloadAction.CREATOR, logger, env));
    }

    /** Hash: the class hash plus the sum of the actions' hashes. */
    public int a() {
        return la3.a.b(pq0.class).hashCode() + og0.sum(onFailActions) + og0.sum(onSuccessActions);
    }

    public JSONObject y() throws JSONException {
        return toJson();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        s90.V(json, "on_fail_actions", onFailActions);
        s90.V(json, "on_success_actions", onSuccessActions);
        return json;
    }
}
