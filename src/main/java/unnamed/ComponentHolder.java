package unnamed;

import android.app.Activity;

/**
 * The activity a div context's views belong to.
 */
public final class ComponentHolder {
    public final Activity activity;

    public ComponentHolder(Activity activity) {
        this.activity = activity;
    }
}
