/*
 * Value object around a JSONArray that passes 18 to BaseFunction; its equality, hash and text all
 * follow the wrapped array.
 */
package unnamed;

import org.json.JSONArray;

public final class JsonArrayValue extends BaseFunction {
    public final JSONArray data;

    public JsonArrayValue(JSONArray data) {
        super(18);
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonArrayValue)) {
            return false;
        }
        JsonArrayValue other = (JsonArrayValue) obj;
        // Only another JsonArrayValue can be equal, and only when CommonUtils.areEqual accepts the
        // two arrays.
        if (!CommonUtils.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Array(data=" + this.data + ")";
    }
}
