/*
 * Mirrors the popup's state onto the icon view's activated state.
 */
package unnamed;

import android.view.View;

/**
 * The end icon of a dropdown field: checked while the popup shows. popupDirty remembers that the
 * popup state changed since the icon was last clicked.
 */
public class DropdownEndIcon {
    public final View iconView;
    public boolean checked;
    public boolean popupDirty;

    public DropdownEndIcon(View iconView) {
        this.iconView = iconView;
    }

    public void setChecked(boolean checked) {
        // Only a real change touches the view. refreshDrawableState makes the activated state show
        // at once, and a null view keeps just the flag.
        if (this.checked != checked) {
            this.checked = checked;
            if (this.iconView != null) {
                this.iconView.setActivated(checked);
                this.iconView.refreshDrawableState();
            }
        }
    }
}
