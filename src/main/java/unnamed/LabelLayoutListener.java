/*
 * Registered on the input view, it acts on the first layout pass after registration. The validity
 * and the error to report are fixed when the listener is built, not read at layout time.
 */
package unnamed;

import android.view.View;

/**
 * Waits for the input's next layout, then points the label view at it (or at nothing when the
 * text is valid); a missing label is reported to the error collector. Runs once.
 */
public final class LabelLayoutListener implements View.OnLayoutChangeListener {
    public final ViewIdProvider views;
    public final LabelBinding label;
    public final DivTextView input;
    public final boolean valid;
    public final ErrorCollector errorCollector;
    public final IllegalArgumentException error;

    public LabelLayoutListener(ViewIdProvider views, LabelBinding label, DivTextView input, boolean valid, ErrorCollector errorCollector, IllegalArgumentException error) {
        this.views = views;
        this.label = label;
        this.input = input;
        this.valid = valid;
        this.errorCollector = errorCollector;
        this.error = error;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first keeps the listener to one run, even if a later step throws.
        view.removeOnLayoutChangeListener(this);
        int id = this.views.findViewId(this.label.labelId);
        // -1 means no id is known for the label. The search starts at the root view, so the label
        // may sit anywhere in the hierarchy.
        View labeled = id == -1 ? null : this.input.getRootView().findViewById(id);
        if (labeled == null) {
            this.errorCollector.logError(this.error);
        } else {
            // -1 is View.NO_ID, which clears the link; an invalid input makes the label point at
            // the input's id.
            labeled.setLabelFor(this.valid ? -1 : this.input.getId());
        }
    }
}
