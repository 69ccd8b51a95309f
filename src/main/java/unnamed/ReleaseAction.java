/*
 * Unbinds a released view by removing its entry from the helper's weak map and cancelling each
 * trigger in that entry.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Run when a view is released. Kind 2: the sight-action helper cancels every trigger subscription
 * bound to the view.
 */
public final class ReleaseAction implements Runnable {
    public final DivStorageHelper helper;
    public final int kind;
    public final View view;

    public ReleaseAction(DivStorageHelper helper, int kind, View view) {
        this.helper = helper;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        Set bound = (Set) ((WeakHashMap) this.helper.third).remove(this.view);
        // Null when no triggers were bound to the view.
        if (bound != null) {
            // Iterates a copy, so changes that cancelSubscription makes to the set cannot disturb
            // the loop.
            for (Object trigger : new ArrayList(bound)) {
                this.helper.cancelSubscription((DivTrigger) trigger);
            }
        }
    }
}
