/*
 * Forwards the maximum-height query, including the bottom-decorations flag, directly to
 * PopupWindow.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
    public static int getMaxAvailableHeight(PopupWindow popupWindow, View anchor, int yOffset,
            boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }
}
