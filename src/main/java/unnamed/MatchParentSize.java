/*
 * Serializes a match-parent size to JSON with type match_parent and the optional weight from its
 * spec.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A size that fills the parent. */
public final class MatchParentSize extends Size {
    public final MatchParentSpec spec;

    public MatchParentSize(MatchParentSpec spec) {
        this.spec = spec;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("type", "match_parent");
        // putExpression comes from Size and decides how the weight expression is written under the
        // weight key.
        putExpression(json, "weight", spec.weight);
        return json;
    }
}
