/*
 * Represents a focus action on an element id expression. It serialises to JSON with element_id and
 * the type focus_element.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class FocusElement implements JsonSerializable {
    public Integer cachedHash;
    public final Expression elementId;

    public FocusElement(Expression expression) {
        this.elementId = expression;
    }

    /**
     * Combines the class hash with the expression hash on the first call, then caches the result
     * so later calls return it directly.
     */
    public final int cachedHashCode() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int hashCode = ReflectionSupport.factory.getOrCreateKotlinClass(FocusElement.class).hashCode() + this.elementId.hashCode();
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.writeExpression(jSONObject, "element_id", this.elementId);
        JsonUtils.write(jSONObject, "type", "focus_element");
        return jSONObject;
    }
}
