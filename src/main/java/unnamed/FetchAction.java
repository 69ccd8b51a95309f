/*
 * Loads one image for an ImageEngine. run fetches the request's bytes through the engine's client,
 * decodes them, caches the bitmap under key, and posts delivery to the engine's main handler.
 * cancel sets a flag that is checked before any work and again on the main thread, and it cancels
 * the stored future.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.concurrent.Future;

/**
 * Fetches and decodes one request's bitmap, stores it in the memory cache under the request's key
 * and delivers it (or the error) to the target on the main thread, unless cancelled.
 */
public final class FetchAction implements Runnable {
    public final ImageEngine engine;
    public final UriBitmapTarget target;
    public final LoadRequest request;
    public final String key;
    /**
     * Set by cancel and read both by run and by the posted main-thread lambdas, so it is volatile
     * for the write to be seen everywhere.
     */
    public volatile boolean cancelled;
    volatile Future future;

    public FetchAction(ImageEngine engine, UriBitmapTarget target, LoadRequest request, String key) {
        this.engine = engine;
        this.target = target;
        this.request = request;
        this.key = key;
    }

    @Override
    public final void run() {
        if (this.cancelled) {
            return;
        }
        Bitmap bitmap;
        int from;
        try {
            String scheme = this.request.uri.getScheme();
            // This code travels with the bitmap: 3 for http or https URIs, 2 for any other scheme.
            from = "http".equals(scheme) || "https".equals(scheme) ? 3 : 2;
            byte[] data = this.engine.client.fetch(this.engine.context, this.request.uri);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // decodeByteArray returns null for data it cannot decode; throwing sends this case
            // down the failure path.
            if (bitmap == null) {
                throw new IOException("Cannot decode the image at " + this.request.uri);
            }
        } catch (Exception e) {
            this.engine.mainHandler.post(() -> {
                // Checked again on the main thread, because cancel may come after the work has
                // finished; engine.finish must also accept the action.
                if (!this.cancelled && this.engine.finish(this)) {
                    this.target.onBitmapFailed(e);
                }
            });
            return;
        }
        // The bitmap is cached even if the action was cancelled in the meantime.
        this.engine.memoryCache.entries.put(this.key, new CachedBitmap(bitmap, this.request.uri, from));
        if (this.engine.loggingEnabled) {
            LoadUtils.log("Hunter", "decoded", this.request.logId(), "");
        }
        int loadedFrom = from;
        this.engine.mainHandler.post(() -> {
            if (!this.cancelled && this.engine.finish(this)) {
                this.target.onBitmapLoaded(bitmap, loadedFrom);
            }
        });
    }

    public final void cancel() {
        this.cancelled = true;
        Future local = this.future;
        if (local != null) {
            // Passing false does not interrupt a run already in progress; the cancelled flag is
            // what stops delivery.
            local.cancel(false);
        }
    }
}
