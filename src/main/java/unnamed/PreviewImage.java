package unnamed;

import android.graphics.Bitmap;

/**
 * The decoded preview of an image, shown until the image itself loads.
 */
public final class PreviewImage {
    public final Bitmap bitmap;

    public PreviewImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
