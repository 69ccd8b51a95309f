/*
 * Holds a loader object and its system callbacks, and builds two per-request values: fetch options
 * and an error result. The fetch options always use ARGB_8888 with the request's context and
 * scale. The error result carries the request and throwable but no drawable.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The Coil loader's request service: the loader and its system callbacks; builds decode options
 * and error results.
 */
public final class ImageRequestService {
    public final Object imageLoader;
    public final ImageLoaderSystemCallbacks systemCallbacks;

    public ImageRequestService(Object imageLoader, ImageLoaderSystemCallbacks systemCallbacks) {
        this.imageLoader = imageLoader;
        this.systemCallbacks = systemCallbacks;
    }

    /** The options to fetch and decode the request at the size. */
    public FetchOptions options(ImageRequest request, SizeSpec size) {
        // Only the context, the scale and the size passed in vary per request; the three true
        // flags and the EMPTY parameters are the same for every request.
        return new FetchOptions(request.context, Bitmap.Config.ARGB_8888, null, size, request.scale, true, true, true, RequestParameters.EMPTY);
    }

    /** The result of a request that failed with the throwable. */
    public static ErrorResult errorResult(ImageRequest request, Throwable throwable) {
        return new ErrorResult(null, request, throwable);
    }
}
