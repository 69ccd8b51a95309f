package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A failed request and why, c.
 */
public final class ErrorResult extends ImageResult {
    public final Throwable c;

    public ErrorResult(Drawable a, ImageRequest b, Throwable c) {
        super(a, b);
        this.c = c;
    }
}
