package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "clear_focus" action model: takes the focus away from the focused div. It has no fields.
 */
public final class ph0 implements JsonSerializable {
    public Integer cachedHash;

    /** The hash of a field-less model is its class hash, computed once. */
    public final int computeHash() {
        Integer cached = cachedHash;
        if (cached != null) {
            return cached;
        }
        int hash = ReflectionSupport.factory.getOrCreateKotlinClass(ph0.class).hashCode();
        cachedHash = hash;
        return hash;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        return StringUtil.r("type", "clear_focus");
    }
}
