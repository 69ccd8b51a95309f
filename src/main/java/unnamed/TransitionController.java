/*
 * Static pass-throughs to TransitionManager; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

/** The transition manager calls used by the card transition runner. */
public final class TransitionController {
    private TransitionController() {
    }

    public static void endTransitions(ViewGroup root) {
        // Stops every pending and running transition under root at once.
        TransitionManager.endTransitions(root);
    }

    public static void beginDelayedTransition(ViewGroup root, Transition transition) {
        // Records root's current layout so that the next layout changes under it are animated with
        // transition.
        TransitionManager.beginDelayedTransition(root, transition);
    }
}
