package unnamed;

import android.graphics.Bitmap;

/**
 * The Coil loader's request service: the loader b and its system callbacks a; builds decode
 * options and error results.
 */
public final class wf1 {
    public final Object b;
    public final q04 a;

    public wf1(Object b, q04 a) {
        this.b = b;
        this.a = a;
    }

    /** The options to fetch and decode the request at the size. */
    public FetchOptions a(ImageRequest request, SizeSpec size) {
        return new FetchOptions(request.context, Bitmap.Config.ARGB_8888, null, size, request.scale, true, true, true, RequestParameters.EMPTY);
    }

    /** The result of a request that failed with the throwable. */
    public static ErrorResult G(ImageRequest request, Throwable throwable) {
        return new ErrorResult(null, request, throwable);
    }
}
