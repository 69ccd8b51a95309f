/*
 * Sets the preferred colour space on a BitmapFactory.Options before a decode, changing the options
 * in place and returning nothing.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Colour-space options of a decode (API 26+).
 */
public final class ColorSpaceCompat {
    private ColorSpaceCompat() {
    }

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
