/*
 * A static wrapper over Context.getDrawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Resource lookups.
 */
public final class ConnectivityProvider {
    private ConnectivityProvider() {
    }

    /**
     * The drawable of resId in the context's theme.
     */
    public static Drawable getDrawable(Context context, int resId) {
        // The drawable is resolved with the context's current theme; an unknown id throws
        // Resources.NotFoundException.
        return context.getDrawable(resId);
    }
}
