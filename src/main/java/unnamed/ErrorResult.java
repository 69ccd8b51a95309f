/*
 * The outcome of an image request that failed: the drawable given for it, the request, and the
 * throwable that caused the failure.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A failed request and why it failed.
 */
public final class ErrorResult extends ImageResult {
    public final Throwable throwable;

    public ErrorResult(Drawable drawable, ImageRequest request, Throwable throwable) {
        super(drawable, request);
        this.throwable = throwable;
    }
}
