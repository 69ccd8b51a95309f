/*
 * One call both creates the view for a div and binds it in its context.
 */
package unnamed;

import android.view.View;

/** Builds and binds the view of a div in a binding context. */
public interface ItemBinder {
    View bind(DivNode div, BindingContext context);
}
