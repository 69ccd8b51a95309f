/*
 * An immutable bundle of decode settings. The single constructor stores its nine arguments
 * unchanged and does no checks, so null values pass straight through to the fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/**
 * How an image is decoded: target size and scale mode (1-based: 1 fill, 2 fit), bitmap config
 * and colour space, premultiplied alpha, whether RGB_565 may be used for opaque images, whether a
 * smaller result may be left unscaled, and request parameters.
 */
public class DecodeOptions {
    public final Context context;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final SizeSpec size;
    /**
     * The int is stored as given, in the same 1-based encoding that DimensionUtils.scaleDimension
     * takes. Values other than 1 and 2 are not rejected here.
     */
    public final int scale;
    public final boolean allowInexact;
    public final boolean allowRgb565;
    public final boolean premultiplied;
    public final RequestParameters parameters;

    public DecodeOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, SizeSpec size, int scale,
            boolean allowInexact, boolean allowRgb565, boolean premultiplied, RequestParameters parameters) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.size = size;
        this.scale = scale;
        this.allowInexact = allowInexact;
        this.allowRgb565 = allowRgb565;
        this.premultiplied = premultiplied;
        this.parameters = parameters;
    }
}
