/*
 * Shows a content view in a popup window anchored to a view. The window is created on the first
 * show and reused on later ones, so isShowing stays false until show has been called once. The
 * anchor can be replaced between shows because it is read on every call.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Shows a content view in a popup window anchored to a view.
 */
public class PopupController {
    public final View contentView;
    public View anchorView;
    public PopupWindow popup;

    public PopupController(View contentView, View anchorView) {
        this.contentView = contentView;
        this.anchorView = anchorView;
    }

    public boolean isShowing() {
        return this.popup != null && this.popup.isShowing();
    }

    /**
     * Shows the popup below the anchor; with useOffset the x and y offsets apply, else it sits at
     * the anchor's corner. showTitle has no effect on a plain content view.
     */
    public void show(int x, int y, boolean useOffset, boolean showTitle) {
        if (this.popup == null) {
            // Wrap-content in both directions, and focusable through the last argument, so the
            // popup takes focus while it is shown.
            this.popup = new PopupWindow(this.contentView,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The x and y arguments are read only when useOffset is true; otherwise they are ignored.
        if (useOffset) {
            this.popup.showAsDropDown(this.anchorView, x, y);
        } else {
            this.popup.showAsDropDown(this.anchorView);
        }
    }
}
