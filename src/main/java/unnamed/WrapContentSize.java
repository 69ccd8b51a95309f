/*
 * Turns a wrap-content size into JSON. The object gets type wrap_content, the constrained
 * expression, and the optional min and max bounds from its WrapContentSpec.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A size that wraps the div's content. */
public final class WrapContentSize extends Size {
    public final WrapContentSpec spec;

    public WrapContentSize(WrapContentSpec spec) {
        this.spec = spec;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("type", "wrap_content");
        putExpression(json, "constrained", spec.constrained);
        // putOpt skips a null value, so a bound that is not set leaves out its key instead of
        // writing null.
        json.putOpt("min_size", spec.minSize);
        json.putOpt("max_size", spec.maxSize);
        return json;
    }
}
