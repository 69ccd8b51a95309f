package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
    /**
     * Forwards the anchor, y offset and ignore-bottom-decorations flag to
     * PopupWindow.getMaxAvailableHeight.
     */
    public static int getMaxAvailableHeight(PopupWindow popupWindow, View view, int i, boolean z) {
        return popupWindow.getMaxAvailableHeight(view, i, z);
    }
}
