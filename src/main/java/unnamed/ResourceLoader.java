/*
 * Holds the context and settings that card resources are loaded with. Both are set once in the
 * constructor and never reassigned.
 */
package unnamed;

import android.content.Context;

/**
 * Loads the resources of cards from the application context.
 */
public final class ResourceLoader {
    public static final Object Companion = new Object();

    public final Context context;
    public final ResourceSettings settings;

    public ResourceLoader(Context context, ResourceSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
