/*
 * Hooks into LayoutInflater so layouts can name DivViewFacade. Both Factory2 entry points end in
 * the three-argument form, which builds the view with the stored div context rather than the
 * inflater's own context.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The layout inflater factory of a div context (kind 0): a div view named in a layout is created
 * in the context; every other name is left to the inflater.
 */
public final class InflaterFactory implements LayoutInflater.Factory2 {
    public final int kind;
    public final DivContextWrapper context;

    public InflaterFactory(int kind, DivContextWrapper context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public View onCreateView(View parent, String name, Context viewContext, AttributeSet attrs) {
        return onCreateView(name, viewContext, attrs);
    }

    @Override
    public View onCreateView(String name, Context viewContext, AttributeSet attrs) {
        // Both the fully qualified and the bare class name match; returning null tells
        // LayoutInflater to create the view itself.
        if (DivViewFacade.class.getName().equals(name) || "DivViewFacade".equals(name)) {
            return new DivViewFacade(context, attrs, 0);
        }
        return null;
    }
}
