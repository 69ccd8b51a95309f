/*
 * Wraps a context so that its resources can be fetched later through the static resourcesOf, which
 * asks the context for them on every call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Gives the resources of a context.
 */
public final class ResourceProvider {
    public final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public static Resources resourcesOf(ResourceProvider provider) {
        return provider.context.getResources();
    }
}
