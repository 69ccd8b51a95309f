/*
 * Wraps a PivotPercentage as the Pivot variant that Pivot.fromJson and PivotTemplate.resolve
 * build.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The percentage case of Pivot.
 */
public final class PercentPivot extends Pivot {
    public final PivotPercentage value;

    public PercentPivot(PivotPercentage value) {
        this.value = value;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Delegates to the wrapped value, so the output carries its "pivot-percentage" type tag.
        return value.toJson();
    }
}
