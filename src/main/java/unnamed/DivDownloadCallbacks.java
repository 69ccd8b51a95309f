/*
 * Reads, hashes and writes back the two action lists of a download. fromJson reads both lists with
 * the download action creator and the environment's template keys. toJson writes them under the
 * same keys, so a value that is read and then written keeps its field names.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Download callbacks of an action: the actions run when a download fails or succeeds.
 */
public final class DivDownloadCallbacks implements JsonSerializable {
    public final List onFailActions;
    public final List onSuccessActions;

    public DivDownloadCallbacks(List onFailActions, List onSuccessActions) {
        this.onFailActions = onFailActions;
        this.onSuccessActions = onSuccessActions;
    }

    /**
     * Both lists are read the same way and differ only in their key; the environment supplies the
     * template keys that serve as the logger.
     */
    public static DivDownloadCallbacks fromJson(ParsedCards env, JSONObject json) {
        TemplateKeys logger = env.getTemplateKeys();
        return new DivDownloadCallbacks(JsonFieldReader.readOptionalList(json, "on_fail_actions", DivDownloadAction.CREATOR, logger, env), JsonFieldReader.readOptionalList(json, "on_success_actions", DivDownloadAction.CREATOR, logger, env));
    }

    /** Hash: the class hash plus the sum of the actions' hashes. */
    public int computeHash() {
        return JvmClassMappingKt.getKotlinClass(DivDownloadCallbacks.class).hashCode()
                + DivActionMenuItem.sum(onFailActions) + DivActionMenuItem.sum(onSuccessActions);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        ModelJsonWriter.writeList(json, "on_fail_actions", onFailActions);
        ModelJsonWriter.writeList(json, "on_success_actions", onSuccessActions);
        return json;
    }
}
