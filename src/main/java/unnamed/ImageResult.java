/*
 * Base of request outcomes, pairing an optional drawable with the request that produced it; both
 * fields are fixed at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The outcome of an image request: the drawable (may be null on error) and the request.
 */
public abstract class ImageResult {
    public final Drawable drawable;
    public final ImageRequest request;

    protected ImageResult(Drawable drawable, ImageRequest request) {
        this.drawable = drawable;
        this.request = request;
    }
}
