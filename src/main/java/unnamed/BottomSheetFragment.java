/*
 * A DialogFragment whose one addition is requireActivity, which turns a null getActivity, as
 * before attach or after detach, into an immediate IllegalStateException that names the fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.DialogFragment;

/**
 * A dialog fragment shown as a sheet over its host activity.
 */
public class BottomSheetFragment extends DialogFragment {
    /**
     * The host activity; the fragment must be attached.
     */
    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
