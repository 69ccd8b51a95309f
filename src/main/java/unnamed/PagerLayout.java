/*
 * A FrameLayout subtype that adds only the context constructor, so code elsewhere can tell a paged
 * container apart by its type.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A paged container; TypedHolder(PagerLayout) gives window insets to every page in full.
 */
public class PagerLayout extends FrameLayout {
    public PagerLayout(Context context) {
        super(context);
    }
}
