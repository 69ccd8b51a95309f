/*
 * Forwards a request listener's events to a ParcelUtils callback fixed at construction, along with
 * the uri and a kind. Failure details are dropped, so the callback learns only that the load
 * failed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.RequestListener;

/**
 * Hands an image request's outcome to the loader's callback: kind 0 a bitmap, kind 1 an animated
 * image, or an error. It never consumes the event, so the target is still told.
 */
public final class ImageRequestListener implements RequestListener {
    public final ParcelUtils callback;
    public final Uri uri;
    public final int kind;

    public ImageRequestListener(ParcelUtils callback, Uri uri, int kind) {
        this.callback = callback;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(Exception e, Object model, ResultSubscriber target, boolean isFirstResource) {
        this.callback.onError();
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ResultSubscriber target, int dataSource, boolean isFirstResource) {
        // Kind 0 casts to Bitmap and wraps it with the uri and data source. Any other kind casts
        // to Drawable, so a mismatched resource throws ClassCastException.
        if (this.kind == 0) {
            this.callback.onSuccess(new CachedBitmap((Bitmap) resource, this.uri, dataSource));
        } else {
            this.callback.onSuccess((Drawable) resource);
        }
        return false;
    }
}
