/*
 * Carries out the dismiss action by removing the view from its parent group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Dismisses a view by taking it out of its parent.
 */
public final class ViewDismisser implements ViewProvider {
    @Override
    public boolean dismissView(View view) {
        // A view with no parent, or whose parent is not a ViewGroup, cannot be removed here, so
        // false reports that nothing was dismissed.
        if (!(view.getParent() instanceof ViewGroup)) {
            return false;
        }
        ((ViewGroup) view.getParent()).removeView(view);
        return true;
    }
}
