/*
 * Extends TextView with only the two-argument constructor, which is the one layout inflation
 * calls, so the view can be inflated from XML.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's themed text view (the compat text view of the support library). */
public class StyledTextView extends TextView {
    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
