package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Fragment lifecycle callbacks registered with a fragment manager; every hook is empty by default.
 */
public abstract class FragmentCallbacks {
    /**
     * Called when a fragment is attached to its host context.
     */
    public void onFragmentAttached(FragmentManager fm, FragmentRef fragment, Context context) {
    }
}
