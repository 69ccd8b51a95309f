/*
 * Watches one animation on behalf of an AnimatedStateHolder. A cancel sets the canceled flag, and
 * a later end event only commits the target state and resets progress when that flag is still
 * false. Both modes handle the end the same way. Only on cancel do they differ, since nonzero
 * modes also write cancelFraction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Applies owner.targetState to owner.shownState only when the animation finishes without a cancel.
 */
public final class StateAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Only ever set to true, so once canceled this listener never commits a state again.
     */
    public boolean canceled = false;
    public final int mode;
    public final AnimatedStateHolder owner;

    public StateAnimatorListener(AnimatedStateHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                this.canceled = true;
                return;
            default:
                this.canceled = true;
                // In nonzero modes a cancel also sets owner.cancelFraction to 1.0f.
                this.owner.cancelFraction = 1.0f;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                if (!this.canceled) {
                    AnimatedStateHolder owner = this.owner;
                    // Commits the animated state, then resets progress to 0 for the next run.
                    owner.shownState = owner.targetState;
                    owner.progress = 0.0f;
                    return;
                }
                return;
            default:
                if (!this.canceled) {
                    AnimatedStateHolder owner = this.owner;
                    owner.shownState = owner.targetState;
                    owner.progress = 0.0f;
                    return;
                }
                return;
        }
    }
}
