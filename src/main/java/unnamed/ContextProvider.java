/*
 * Bundles the five collaborators that view creation needs, so that they travel together as one
 * object. Every field is final and is set once by the constructor, which stores each reference as
 * given without checking it for null.
 */
package unnamed;

import android.content.Context;

/**
 * Creates the views of divs in the component's themed context, from the view pool.
 */
public final class ContextProvider {
    public final Context context;
    public final LayoutHelper viewPool;
    public final DivValidator validator;
    public final ResourceSettings settings;
    public final ResourceLoader resourceLoader;

    public ContextProvider(Context context, LayoutHelper viewPool, DivValidator validator, ResourceSettings settings, ResourceLoader resourceLoader) {
        this.context = context;
        this.viewPool = viewPool;
        this.validator = validator;
        this.settings = settings;
        this.resourceLoader = resourceLoader;
    }
}
