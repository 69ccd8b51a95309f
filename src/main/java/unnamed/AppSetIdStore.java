/*
 * Static helpers read and write one private preferences file; the instance only keeps an
 * application context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app set ID and when it was last used in the app's preferences.
 */
public class AppSetIdStore {
    public final Object context;

    public AppSetIdStore(Context context) {
        // The application context outlives any Activity passed in, so holding it does not pin that
        // Activity.
        this.context = context.getApplicationContext();
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /**
     * Records now as the last use; a failed write throws.
     */
    public static void touchLastUsedTime(Context context) throws AppSetIdException {
        // commit writes synchronously and returns false on failure, which is what lets this method
        // throw.
        if (!preferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }
}
