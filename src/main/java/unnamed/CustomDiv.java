/*
 * Holds a custom type and its properties as final fields. The JSONObject is kept by reference, so
 * later edits to it show through.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A custom div: its custom type picks the adapter, and its custom properties configure the view.
 */
public final class CustomDiv {
    public final String customType;
    public final JSONObject customProps;

    public CustomDiv(String customType, JSONObject customProps) {
        this.customType = customType;
        this.customProps = customProps;
    }
}
