/*
 * Collects a uri, options, a listener and an optional target size through chained setters, each
 * returning this. into then runs the load as a FutureTask on the Glide executor. The task fetches
 * the bytes, decodes them (sampled down if asked) into a Bitmap or an AnimatedImage, and posts the
 * result or error to the main handler. ImageRequestManager links each target to its current task,
 * so a newer into or a clear on the same target turns an older task's delivery into a no-op.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.concurrent.FutureTask;

/**
 * One image request being built: what to load, what to decode it to, who listens; into() starts it
 * on the engine's threads and delivers on the main thread.
 */
public final class ImageRequestBuilder<T> {
    public final com.bumptech.glide.Glide glide;
    public final ImageRequestManager requestManager;
    public final Class<T> resourceClass;
    public final Context context;
    /**
     * Null means decode to resourceClass; when set, its decodeType wins.
     */
    public RequestOptions options;
    /**
     * Holds one listener only; addListener replaces the previous one.
     */
    public RequestListener listener;
    public Object model;
    /**
     * Integer.MIN_VALUE keeps the image's own size.
     */
    public int overrideWidth = Integer.MIN_VALUE;
    /**
     * Sampling happens only when both overrides are positive.
     */
    public int overrideHeight = Integer.MIN_VALUE;

    public ImageRequestBuilder(com.bumptech.glide.Glide glide, ImageRequestManager requestManager, Class<T> resourceClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    /**
     * Replaces any earlier options wholesale rather than merging them.
     */
    public ImageRequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public ImageRequestBuilder<T> addListener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The model must be a Uri, because into and deliver cast it back.
     */
    public ImageRequestBuilder<T> load(Uri uri) {
        this.model = uri;
        return this;
    }

    public ImageRequestBuilder<T> override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    /**
     * Clears any earlier load of the target, then fetches and decodes in the background.
     */
    public <Y extends ResultSubscriber> Y into(Y target) {
        // Clearing first cancels any earlier load of this target and calls its onCancel.
        this.requestManager.clear(target);
        Uri uri = (Uri) this.model;
        // The task must refer to itself, but no reference exists until construction ends, so a
        // one-element array is filled just after and read inside.
        FutureTask<Void>[] self = new FutureTask[1];
        FutureTask<Void> request = new FutureTask<>(() -> {
            Object resource;
            try {
                // Any exception from fetching or decoding, an undecodable image included, is
                // delivered as an error instead of escaping the task.
                resource = decode(this.glide.fetch(uri), uri);
            } catch (Exception e) {
                deliver(target, self[0], null, e);
                return null;
            }
            deliver(target, self[0], resource, null);
            return null;
        });
        self[0] = request;
        // Tracking happens before execute, so even a task that finishes at once finds itself
        // current in untrack.
        this.requestManager.track(target, request);
        this.glide.executor.execute(request);
        return target;
    }

    private void deliver(ResultSubscriber target, FutureTask<Void> request, Object resource, Exception error) {
        String scheme = ((Uri) this.model).getScheme();
        // The listener gets data source 3 for http or https uris and 2 for any other scheme, null
        // included.
        int dataSource = "http".equals(scheme) || "https".equals(scheme) ? 3 : 2;
        this.glide.mainHandler.post(() -> {
            // A cleared target hears nothing more of this request.
            if (!this.requestManager.untrack(target, request)) {
                return;
            }
            if (error != null) {
                if (this.listener != null) {
                    // Failures go only to the listener; the target itself is not told.
                    this.listener.onLoadFailed(error, this.model, target, true);
                }
                return;
            }
            // A listener returning true has consumed the result, and the target is skipped;
            // ImageRequestListener always returns false.
            if (this.listener == null || !this.listener.onResourceReady(resource, this.model, target, dataSource, true)) {
                target.onResult(resource);
            }
        });
    }

    private Object decode(byte[] data, Uri uri) throws IOException {
        // Options, when set, decide between a Bitmap and an AnimatedImage.
        Class decodeType = this.options != null ? this.options.decodeType : this.resourceClass;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if (this.overrideWidth > 0 && this.overrideHeight > 0) {
            // Sample down by powers of two while the image stays at least the requested size.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            int sample = 1;
            // Doubles while both halved dimensions still reach the override. For example,
            // 4000x3000 with 1000x700 gives sample 4 (1000x750), since 8 would yield 500x375.
            // Unreadable bounds leave outWidth at -1, so the sample stays 1.
            while (bounds.outWidth / (sample * 2) >= this.overrideWidth && bounds.outHeight / (sample * 2) >= this.overrideHeight) {
                sample *= 2;
            }
            opts.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        // decodeByteArray returns null for bytes it cannot decode, which becomes an IOException
        // naming the uri.
        if (bitmap == null) {
            throw new IOException("Cannot decode the image at " + uri);
        }
        // Compared by class identity; the AnimatedImage receives the decoded bitmap together with
        // the raw bytes.
        if (decodeType == AnimatedImage.class) {
            return new AnimatedImage(this.context.getResources(), bitmap, data);
        }
        return bitmap;
    }
}
