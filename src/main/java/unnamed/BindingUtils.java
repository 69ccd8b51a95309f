/*
 * Stateless static helpers: setVariable wraps a name and value in one ValueUpdate for the card
 * view, and findReleasable returns a view only when it implements ReleasableView itself, without
 * searching parents or children.
 */
package unnamed;

import android.view.View;

/**
 * Binding helpers: set a card variable, and find the view that holds a view's release actions.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static void setVariable(DivView divView, String name, String value, ExpressionResolver resolver) {
        divView.applyValue(new ValueUpdate(name, value), true);
    }

    /**
     * The view itself when it takes release actions, else null.
     */
    public static ReleasableView findReleasable(View view) {
        return view instanceof ReleasableView ? (ReleasableView) view : null;
    }
}
