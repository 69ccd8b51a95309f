package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A loaded image.
 */
public final class SuccessResult extends ImageResult {
    public SuccessResult(Drawable a, ImageRequest b) {
        super(a, b);
    }
}
