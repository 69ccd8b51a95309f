/*
 * Reacts to emoji initialisation for a weakly held view, so the listener does not keep the view
 * alive. For an EditText, success runs EditTextProcessor. For a SwitchCompat, both success and
 * failure refresh the switch text, skipping a switch that has already been collected.
 */
package unnamed;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class WeakRefRunnable extends InitListener {
    public final int mode;
    public final WeakReference ref;

    public WeakRefRunnable(EditText editText) {
        this.mode = 0;
        this.ref = new WeakReference(editText);
    }

    @Override
    public void onFailed() {
        // A failure matters only to the switch; for an EditText it is ignored.
        switch (this.mode) {
            case 1: {
                SwitchCompat switchCompat = (SwitchCompat) this.ref.get();
                if (switchCompat != null) {
                    switchCompat.onEmojiCompatInitializedForSwitchText();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onInitialized() {
        switch (this.mode) {
            case 0:
                EditTextProcessor.process((EditText) this.ref.get(), 1);
                return;
            default: {
                SwitchCompat switchCompat = (SwitchCompat) this.ref.get();
                if (switchCompat != null) {
                    switchCompat.onEmojiCompatInitializedForSwitchText();
                }
                return;
            }
        }
    }

    public WeakRefRunnable(SwitchCompat switchCompat) {
        this.mode = 1;
        this.ref = new WeakReference(switchCompat);
    }
}
