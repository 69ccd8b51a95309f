/*
 * Picks the drawable for a request from three sources, in a fixed order.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Request drawables.
 */
public final class RequestDrawables {
    private RequestDrawables() {
    }

    /** The request's drawable, else its resource resId's, else the default. */
    public static Drawable resolve(ImageRequest request, Drawable drawable, Integer resId, Drawable defaultDrawable) {
        if (drawable != null) {
            return drawable;
        }
        if (resId != null) {
            // A resId of 0 gives null, not the default; any other id is loaded through the
            // request's context.
            return resId == 0 ? null : request.context.getDrawable(resId);
        }
        return defaultDrawable;
    }
}
