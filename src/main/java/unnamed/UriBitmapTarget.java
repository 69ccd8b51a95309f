/*
 * Bridges one bitmap load to its callback. Each outcome first drops this target from the loader
 * dispatcher's target set, then reports to the callback: a CachedBitmap built from the bitmap, uri
 * and source code, or an error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The target of a PicassoImageLoader bitmap load: hands the bitmap (from 1 memory, 2 disk,
 * 3 network) or the error to the callback, and leaves the loader's tracker.
 */
public final class UriBitmapTarget {
    public final PicassoImageLoader loader;
    public final Uri uri;
    public final ParcelUtils callback;

    public UriBitmapTarget(PicassoImageLoader loader, Uri uri, ParcelUtils callback) {
        this.loader = loader;
        this.uri = uri;
        this.callback = callback;
    }

    public final void onBitmapLoaded(Bitmap bitmap, int from) {
        this.loader.dispatcher.targets.remove(this);
        // The from code passes through unchanged into the CachedBitmap.
        this.callback.onSuccess(new CachedBitmap(bitmap, this.uri, from));
    }

    public final void onBitmapFailed(Exception e) {
        this.loader.dispatcher.targets.remove(this);
        this.callback.onError();
    }
}
