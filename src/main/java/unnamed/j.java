package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Request drawables.
 */
public final class j {
    private j() {
    }

    /** The request's drawable, else its resource resId's, else the default. */
    public static Drawable b(ImageRequest request, Drawable drawable, Integer resId, Drawable defaultDrawable) {
        if (drawable != null) {
            return drawable;
        }
        if (resId != null) {
            return resId == 0 ? null : request.a.getDrawable(resId);
        }
        return defaultDrawable;
    }
}
