/*
 * Forwards resume and pause events to the owner's assertion queue and ignores the other lifecycle
 * events. The owner must be an AssertionReporter whose errorQueue is an AssertionQueue, or the
 * casts throw on the first resume or pause.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks by kind; kind 1 tells the assertion reporter's queue which activity
 * is in front.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final Object owner;

    public ActivityCallbacks(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every resumed activity is reported, so the queue sees each change of the foreground
     * activity.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        ((AssertionQueue) ((AssertionReporter) owner).errorQueue).resumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ((AssertionQueue) ((AssertionReporter) owner).errorQueue).paused(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
