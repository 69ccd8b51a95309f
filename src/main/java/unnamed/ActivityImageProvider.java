/*
 * Holds an activity and a kind code in final fields; it defines no behaviour of its own.
 */
package unnamed;

import android.app.Activity;

/**
 * The alternative image source of a screen; kind selects the loader it stands for.
 */
public final class ActivityImageProvider {
    public final Activity activity;
    public final int kind;

    public ActivityImageProvider(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
