/*
 * Callback interface that receives the hosting activity whenever a fragment attaches.
 */
package unnamed;

import android.app.Activity;

/**
 * Told about each fragment attach, with the activity hosting the fragment.
 */
public interface AttachListener {
    void fragmentAttached(Activity activity);
}
