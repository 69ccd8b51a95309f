/*
 * Tiny stateless helpers: turning stored 1-based enum numbers into 0-based ordinals, building
 * strings by concatenation, and making a one-pair JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small string and enum-constant helpers shared across the app.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * Enum constants are stored as 1-based ints; this gives the 0-based ordinal.
     */
    public static int ordinal(int value) {
        // There is no range check: 1 gives 0, while 0 or a negative value passes through as a
        // negative ordinal.
        return value - 1;
    }

    /**
     * Same as ordinal.
     */
    public static int ordinalOf(int value) {
        return value - 1;
    }

    /**
     * Same as ordinal.
     */
    public static int toOrdinal(int value) {
        return value - 1;
    }

    public static String concat(String prefix, Object value) {
        // A null value prints as "null", and any other object prints through its toString.
        return prefix + value;
    }

    /**
     * prefix, then first, separator and second: ("p=", 5000, 5001, "-") gives "p=5000-5001".
     */
    public static String concat(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        // The builder is changed in place and keeps the appended text. Example: a builder holding
        // "n=" with 3 and ";" gives "n=3;".
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    /**
     * A new JSON object holding the single pair key: value.
     */
    public static JSONObject jsonObjectOf(String key, Object value) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // With a null value, put removes the key, so the object comes back empty. A NaN or
        // infinite double makes put throw JSONException.
        jsonObject.put(key, value);
        return jsonObject;
    }

    /**
     * Reads a request parameter's entry as the value the caller expects; a missing entry reads as
     * null.
     */
    public static Object verifyParameter(Object entry) {
        // Returns the entry itself, so the only check is the caller's cast, which throws
        // ClassCastException on a wrong type.
        return entry;
    }
}
