package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives the outcome of an image load: a bitmap, a drawable (an animated image), an error or a
 * cancellation. Each method does nothing unless overridden.
 */
public class ParcelUtils {
    public void onSuccess(CachedBitmap bitmap) {
    }

    public void onSuccess(Drawable drawable) {
    }

    public void onError() {
    }

    public void onCancel() {
    }
}
