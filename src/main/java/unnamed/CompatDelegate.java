/*
 * Plain holder for a window's action-mode views and state, whose public mutable fields other code
 * reads and sets directly. The constructor fills only window and subDecor; the rest stay null or
 * false until assigned. backCallbackRegistered follows actionMode only when refreshActionModeState
 * runs, so it is stale between a change and that call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.widget.PopupWindow;

/**
 * The compat activity delegate's action-mode state: the sub-decor, the action-mode bar (and its
 * popup when the bar floats), the running fade and the current mode.
 */
public class CompatDelegate {
    public Window window;
    public ViewGroup subDecor;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimator fadeAnim;
    public SupportActionMode actionMode;
    /** Whether back presses are routed to the action mode (only while one is running). */
    public boolean backCallbackRegistered;

    public CompatDelegate(Window window, ViewGroup subDecor) {
        this.window = window;
        this.subDecor = subDecor;
    }

    /** Routes back presses to the action mode while there is one. */
    public void refreshActionModeState() {
        backCallbackRegistered = actionMode != null;
    }
}
