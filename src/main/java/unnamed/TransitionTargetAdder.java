/*
 * Callback applied to child views that either adds each view as a target of the transition or
 * excludes it, depending on include.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import kotlin.Unit;

/** For each child view: adds it as a target of the transition, or excludes it when include is false. */
public final class TransitionTargetAdder implements Callback {
    public final Transition transition;
    public final boolean include;

    public TransitionTargetAdder(Transition transition, boolean include) {
        this.transition = transition;
        this.include = include;
    }

    @Override
    public Object invoke(Object view) {
        if (include) {
            // Once a transition has targets it animates only those targets; excludeTarget with
            // true instead leaves this one view out.
            transition.addTarget((View) view);
        } else {
            transition.excludeTarget((View) view, true);
        }
        // Returns Unit because the callback follows Kotlin's function contract, in which a
        // function with no result returns Unit.
        return Unit.INSTANCE;
    }
}
