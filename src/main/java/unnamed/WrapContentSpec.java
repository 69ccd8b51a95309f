/*
 * Holds the immutable settings that WrapContentSize.toJson writes out. A null minSize or maxSize
 * leaves that key out of the JSON.
 */
package unnamed;

import org.json.JSONObject;

/** A wrap-content size: whether it is constrained by the parent, and its optional bounds. */
public final class WrapContentSpec {
    public final Expression constrained;
    public final JSONObject minSize;
    public final JSONObject maxSize;

    public WrapContentSpec(Expression constrained, JSONObject minSize, JSONObject maxSize) {
        this.constrained = constrained;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }
}
