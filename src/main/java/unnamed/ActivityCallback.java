/*
 * Pairs an activity with a kind code in final fields; it has no behaviour of its own.
 */
package unnamed;

import android.app.Activity;

/**
 * A callback into an activity; kind picks the role (1: the action handler's activity).
 */
public final class ActivityCallback {
    public final int kind;
    public final Activity activity;

    public ActivityCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
