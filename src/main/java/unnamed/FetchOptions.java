/*
 * Decode options under the name used for fetching; it adds nothing of its own and passes every
 * argument, in the same order, to DecodeOptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/**
 * The options a request's data is mapped, keyed, fetched and decoded with (DecodeOptions).
 */
public class FetchOptions extends DecodeOptions {
    public FetchOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, SizeSpec size, int scale,
            boolean allowInexact, boolean allowRgb565, boolean premultiplied, RequestParameters parameters) {
        super(context, config, colorSpace, size, scale, allowInexact, allowRgb565, premultiplied, parameters);
    }
}
