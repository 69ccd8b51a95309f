/*
 * An animator listener that acts only for kind 2, at the end of an action-mode bar fade; other
 * kinds do nothing. It reaches the CompatDelegate through the owner's secondary field and leaves
 * the bar gone, its popup dismissed or its parent re-inset, the fade cleared and the sub-decor
 * re-inset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listeners by kind. Kind 2 ends an action-mode bar fade (owner is the action-mode
 * wrapper holder, whose secondary is the CompatDelegate): hides the bar, dismisses its popup or
 * asks the parent for insets, drops the fade and asks the sub-decor for insets.
 */
public final class TaggedCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public TaggedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            CompatDelegate delegate = (CompatDelegate) ((TaggedHolder) owner).secondary;
            delegate.actionModeView.setVisibility(View.GONE);
            if (delegate.actionModePopup != null) {
                delegate.actionModePopup.dismiss();
            } else if (delegate.actionModeView.getParent() instanceof View) {
                ViewInsetsHelper.requestApplyInsets((View) delegate.actionModeView.getParent());
            }
            if (delegate.fadeAnim != null) {
                delegate.fadeAnim.setListener(null);
            }
            delegate.fadeAnim = null;
            ViewInsetsHelper.requestApplyInsets(delegate.subDecor);
        }
    }
}
