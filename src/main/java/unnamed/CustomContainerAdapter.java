/*
 * Holds the activity and the shared VideoPreloader it was built with. Both fields are final and
 * are stored as given.
 */
package unnamed;

import android.app.Activity;

/**
 * Makes the views of custom divs (video containers) in an activity, preloading videos with the
 * shared preloader.
 */
public final class CustomContainerAdapter {
    public final Activity activity;
    public final VideoPreloader preloader;

    public CustomContainerAdapter(Activity activity, VideoPreloader preloader) {
        this.activity = activity;
        this.preloader = preloader;
    }
}
