/*
 * Extends the platform text field so a card can read its text and release it later. The value
 * updater, once set, hears every text change.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * A card's text input. It keeps the background it was made with (the native one), reports its
 * text to the value updater, and collects the actions to run when it is released.
 */
public class DivTextView extends EditText implements ReleasableView, BoundInputView {
    public final Drawable nativeBackground;
    public final ArrayList releaseActions = new ArrayList();
    public ValueUpdater valueUpdater;

    public DivTextView(Context context) {
        super(context);
        // Read in the constructor, before any card background is applied, so it keeps the
        // platform's own background.
        this.nativeBackground = getBackground();
    }

    public Drawable getNativeBackground$div_release() {
        return this.nativeBackground;
    }

    @Override
    public void addReleaseAction(Runnable action) {
        this.releaseActions.add(action);
    }

    @Override
    public void setValueUpdater(ValueUpdater updater) {
        this.valueUpdater = updater;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Changes made before setValueUpdater are not reported; after it, every change, whether
        // set by code or typed, reaches the updater.
        if (this.valueUpdater != null) {
            this.valueUpdater.onValueChanged(text.toString());
        }
    }
}
