/*
 * Stores the enabled and all-caps flags for one TextView; none of the methods change the view
 * itself.
 */
package unnamed;

import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Emoji handling of a text view: whether it is enabled and the all-caps state it must keep. This
 * build bundles no emoji font or emoji filter, so the view's filters pass through unchanged.
 */
public final class EmojiHelper {
    public final TextView view;
    public boolean enabled = true;
    public boolean allCaps;

    public EmojiHelper(TextView view) {
        this.view = view;
    }

    /**
     * No emoji attribute exists among the framework attributes, so emoji handling stays at its
     * default, enabled.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // attrs and defStyleAttr are not read, and enabled is written back with its current value.
        setEnabled(enabled);
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        // Returns the same array it was given, not a copy.
        return filters;
    }
}
