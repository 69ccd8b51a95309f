package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The outcome of an image request: the drawable a (may be null on error) and the request b.
 */
public abstract class ImageResult {
    public final Drawable a;
    public final ImageRequest b;

    protected ImageResult(Drawable a, ImageRequest b) {
        this.a = a;
        this.b = b;
    }
}
