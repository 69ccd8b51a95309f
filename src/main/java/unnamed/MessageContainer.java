/*
 * FrameLayout subclass with no behavior of its own; the two constructors allow creation from code
 * and inflation from XML attributes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame that the app's message view fills with a single message text. */
public class MessageContainer extends FrameLayout {
    public MessageContainer(Context context) {
        super(context);
    }

    public MessageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
