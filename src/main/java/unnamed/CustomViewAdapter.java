/*
 * Adapter contract for custom divs. Views are created and bound with the same div, host view,
 * resolver and state path, and are unbound with only the view and the div. startLoad hands back a
 * LoadReference and reports through a LoadCallback, and supportsType answers for a custom type
 * string.
 */
package unnamed;

import android.view.View;

/**
 * Makes the views of custom divs whose custom type it supports: creates, binds and unbinds them,
 * and can start loading what a div needs before it is shown.
 */
public interface CustomViewAdapter {
    boolean supportsType(String type);

    View createView(CustomDiv div, DivHostView divView, CardExpressionResolver resolver,
            StatePath path);

    void bindView(View view, CustomDiv div, DivHostView divView, CardExpressionResolver resolver,
            StatePath path);

    /** Starts the div's loads; the callback hears when they finish, the reference cancels them. */
    LoadReference startLoad(CustomDiv div, LoadCallback callback);

    void unbindView(View view, CustomDiv div);
}
