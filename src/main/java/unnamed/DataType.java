/*
 * Names the value types that expressions can have and maps runtime objects onto them. toString
 * returns the display name, so DICT prints as "Dict".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The types an expression value can have, each with the name used in messages.
 */
public enum DataType {
    INTEGER("Integer"),
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    STRING("String"),
    DATETIME("DateTime"),
    COLOR("Color"),
    DICT("Dict"),
    ARRAY("Array");

    public final String typeName;

    DataType(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The type of a runtime value, or null for a value no type describes.
     */
    public static DataType of(Object value) {
        // Only the exact Java types match. An Integer or a Float falls through every branch and
        // gives null, and so does null itself, since instanceof is false for null.
        if (value instanceof Long) {
            return INTEGER;
        } else if (value instanceof Double) {
            return NUMBER;
        } else if (value instanceof Boolean) {
            return BOOLEAN;
        } else if (value instanceof String) {
            return STRING;
        } else if (value instanceof DateTimeValue) {
            return DATETIME;
        } else if (value instanceof ColorValue) {
            return COLOR;
        } else if (value instanceof JSONObject) {
            return DICT;
        } else if (value instanceof JSONArray || value instanceof JsonArrayValue) {
            return ARRAY;
        }
        return null;
    }

    @Override
    public String toString() {
        return this.typeName;
    }
}
