/*
 * Walks nested JSONObject values along a list of string keys and returns the value found, or a
 * fallback the caller supplies.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public final class DictFunctions {
    private DictFunctions() {
    }

    /**
     * Follows a path of keys through a dict. With dictFirst false the arguments are (fallback,
     * dict, key...), with it true (dict, key...). Returns the value at the end of the path, or
     * fallback when a key is missing, a step is not a dict, or the value is JSON null.
     */
    public static Object findValue(List args, Object fallback, boolean dictFirst) {
        // Example with dictFirst false and args (fb, {"a":{"b":5}}, "a", "b"): the walk starts at
        // index 1, steps through "a" then "b", and returns 5. A further key "c" would reach 5,
        // which is not a dict, and return fb.
        int dictIndex = dictFirst ? 0 : 1;
        Object current = args.get(dictIndex);
        for (int i = dictIndex + 1; i < args.size(); i++) {
            if (!(current instanceof JSONObject)) {
                return fallback;
            }
            JSONObject dict = (JSONObject) current;
            // A key that is not a String throws ClassCastException here instead of returning
            // fallback.
            String key = (String) args.get(i);
            if (!dict.has(key)) {
                return fallback;
            }
            current = dict.opt(key);
        }
        return current == null || current == JSONObject.NULL ? fallback : current;
    }
}
