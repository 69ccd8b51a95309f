package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/**
 * The decode options a decode task carries (DecodeOptions).
 */
public class ty2 extends DecodeOptions {
    public ty2(Context context, Bitmap.Config config, ColorSpace colorSpace, SizeSpec size, int scale,
            boolean allowInexact, boolean allowRgb565, boolean premultiplied, RequestParameters parameters) {
        super(context, config, colorSpace, size, scale, allowInexact, allowRgb565, premultiplied, parameters);
    }
}
