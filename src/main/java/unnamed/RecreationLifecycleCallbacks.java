/*
 * Registered as activity lifecycle callbacks, it watches one activity by identity.
 * onActivityStarted sets started, and onActivityDestroyed sets destroyed and clears
 * currentActivity; every other callback does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated: whether it started, was destroyed, and the token of the
 * activity record that the recreation stops.
 */
public class RecreationLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Becomes null once the watched activity is destroyed, so later events cannot match it.
     */
    public Object currentActivity;
    public Object recreatingToken;
    public boolean started;
    public boolean destroyed;
    /**
     * Captured at construction, so the hash stays available after currentActivity is cleared.
     */
    public final int activityHash;

    public RecreationLifecycleCallbacks(Activity activity) {
        this.currentActivity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Compares by reference, so events from other activities, even of the same class, are
        // ignored.
        if (this.currentActivity == activity) {
            this.started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.currentActivity == activity) {
            this.currentActivity = null;
            this.destroyed = true;
        }
    }
}
