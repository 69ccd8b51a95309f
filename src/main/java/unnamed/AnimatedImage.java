/*
 * Draws as a still of the first decoded frame, while data keeps the full encoded animation bytes
 * alongside it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A loaded animated image (GIF, WebP): its encoded bytes, shown by its first frame.
 */
public final class AnimatedImage extends BitmapDrawable implements LoadedItem {
    public final byte[] data;

    public AnimatedImage(Resources resources, Bitmap firstFrame, byte[] data) {
        super(resources, firstFrame);
        this.data = data;
    }
}
