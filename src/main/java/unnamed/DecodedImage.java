/*
 * An immutable result pairing a Drawable with its isSampled flag; both are fixed by the
 * constructor and never change.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A decoded image, and whether it was decoded below its full size.
 */
public final class DecodedImage {
    public final Drawable drawable;
    public final boolean isSampled;

    public DecodedImage(Drawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }
}
