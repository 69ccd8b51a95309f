/*
 * A plain LinearLayout subclass that offers only the (Context, AttributeSet) constructor used for
 * XML inflation.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class ContentLinearLayout extends LinearLayout {
   public ContentLinearLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
