/*
 * A stateless static helper that forwards straight to the platform's ObjectAnimator.setAutoCancel;
 * the private constructor blocks instantiation.
 */
package unnamed;

import android.animation.ObjectAnimator;

/**
 * Animator helpers.
 */
public final class AnimatorUtils {
    private AnimatorUtils() {
    }

    /**
     * With autoCancel, starting the animator cancels any running animator of the same target and
     * properties.
     */
    public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
