/*
 * Reads cards back from a private SharedPreferences file named div2, one JSON string per card
 * name, and parses them on each load.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored cards: JSON strings kept under their names in the "div2" preferences, where the
 * screens' stores put them.
 */
public final class ConfigStorage {
    public final SharedPreferences preferences;

    public ConfigStorage(Context context) {
        this.preferences = context.getSharedPreferences("div2", Context.MODE_PRIVATE);
    }

    /** The card stored under name; a missing one throws JSONException. */
    public JSONObject load(String name) throws JSONException {
        // Stored values are parsed again on every load. A string that is present but malformed
        // also fails, with JSONException from the JSONObject constructor.
        String json = preferences.getString(name, null);
        if (json == null) {
            throw new JSONException("No stored card " + name);
        }
        return new JSONObject(json);
    }
}
