// Stand-in for androidx.appcompat:appcompat SwitchCompat (AAR only).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.Switch;

/**
 * A switch whose on and off labels are set again once emoji data has loaded.
 */
public class SwitchCompat extends Switch {
    public SwitchCompat(Context context) {
        // Switch's constructor; AppCompat's SwitchCompat extends CompoundButton, not Switch.
        super(context);
    }

    /**
     * Sets the on and off labels again so their text is laid out anew, then asks for a layout.
     */
    public void onEmojiCompatInitializedForSwitchText() {
        setTextOn(getTextOn());
        setTextOff(getTextOff());
        requestLayout();
    }
}
