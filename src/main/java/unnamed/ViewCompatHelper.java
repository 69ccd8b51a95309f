/*
 * Static wrappers for View calls that keep one property animator per view, so repeated animate()
 * calls for a view return the same object.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.WeakHashMap;

/** View compat calls: a view's property animator (kept per view) and its layout direction. */
public final class ViewCompatHelper {
    /**
     * The keys are weak, so a view with no other references can be collected along with its
     * animator entry.
     */
    public static WeakHashMap<View, ViewPropertyAnimator> animators = new WeakHashMap<>();

    private ViewCompatHelper() {
    }

    public static ViewPropertyAnimator animate(View view) {
        ViewPropertyAnimator animator = animators.get(view);
        // On the first call for a view its animator is fetched and stored; later calls return the
        // stored one.
        if (animator == null) {
            animator = view.animate();
            animators.put(view, animator);
        }
        return animator;
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
