/*
 * Marks a successful image load, passing the drawable and request up to ImageResult unchanged.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A loaded image.
 */
public final class SuccessResult extends ImageResult {
    public SuccessResult(Drawable drawable, ImageRequest request) {
        super(drawable, request);
    }
}
