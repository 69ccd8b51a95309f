/*
 * Runs bitmap fetches for targets. submit records each FetchAction against its target in a weak
 * map, cancels any action it replaces, and runs the new one on the executor. cancelRequest removes
 * and cancels a target's action directly. finish tells whether a completing action is still its
 * target's current one, so replaced or cancelled fetches can be told apart. Both constructors size
 * the memory cache from the maximum heap.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * The image engine of PicassoImageLoader: a memory cache of decoded bitmaps, hit/miss stats, and
 * the running fetch of each target (held weakly), fetched on its threads and delivered on the main
 * thread.
 */
public final class ImageEngine {
    /**
     * Created when the class loads and bound to the main looper.
     */
    public static final ImageCallback DEFAULT_CALLBACK = new ImageCallback(Looper.getMainLooper());
    public final Context context;
    public final HttpClient client;
    public boolean loggingEnabled;
    /**
     * Rewrites each request before it is made; this engine keeps requests as they are.
     */
    public final Function1 transformer = request -> request;
    public final ImageMemoryCache memoryCache;
    public final LoadStats stats = new LoadStats();
    public final ExecutorService executor;
    public final Handler mainHandler;
    /**
     * Weak keys let a target that is no longer referenced drop out together with its action.
     * WeakHashMap is not thread-safe, so every access locks the map.
     */
    private final WeakHashMap<UriBitmapTarget, FetchAction> targetToAction = new WeakHashMap<>();

    public ImageEngine(Context context, HttpClient client) {
        this.context = context;
        this.client = client;
        // Three worker threads, so at most three fetches run at once and the rest queue.
        this.executor = Executors.newFixedThreadPool(3);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // about 15% of the heap for decoded bitmaps
        this.memoryCache = new ImageMemoryCache((int) (Runtime.getRuntime().maxMemory() / 7));
    }

    /**
     * Built from a loader's config: its thread pool, its result handler and its downloader's client.
     */
    public ImageEngine(Context context, LoaderConfig config, ResourceFetcher cache, CacheStats stats) {
        // The downloader's target must be a NetworkClient, whose client is wrapped in a new
        // HttpClient; the loader's executor and handler are reused as given.
        this(context, new HttpClient(((NetworkClient) config.downloader.target).client), config.executor, config.handler);
    }

    private ImageEngine(Context context, HttpClient client, ExecutorService executor, Handler mainHandler) {
        this.context = context;
        this.client = client;
        this.executor = executor;
        this.mainHandler = mainHandler;
        // Uses one seventh of the maximum heap: a 268435456-byte heap gives a 38347922-byte limit,
        // the division truncating toward zero.
        this.memoryCache = new ImageMemoryCache((int) (Runtime.getRuntime().maxMemory() / 7));
    }

    /**
     * Cancels the target's running fetch, if any; the target hears nothing more of it.
     */
    public final void cancelRequest(UriBitmapTarget target) {
        FetchAction action;
        synchronized (this.targetToAction) {
            // The action is cancelled only after the lock is released, so the map is never held
            // during cancel.
            action = this.targetToAction.remove(target);
        }
        if (action != null) {
            action.cancel();
        }
    }

    /**
     * Starts the action, replacing any running fetch of its target.
     */
    public final void submit(FetchAction action) {
        FetchAction previous;
        synchronized (this.targetToAction) {
            // put replaces the target's entry, so finish treats only the latest action as current.
            previous = this.targetToAction.put(action.target, action);
        }
        // The identity check stops a resubmitted action from cancelling itself.
        if (previous != null && previous != action) {
            previous.cancel();
        }
        action.future = this.executor.submit(action);
    }

    /**
     * On the main thread: whether the action is still its target's, forgetting it if so.
     */
    final boolean finish(FetchAction action) {
        synchronized (this.targetToAction) {
            // Identity, not equality, decides. An action replaced by submit or removed by
            // cancelRequest gets false, and the map is left unchanged.
            if (this.targetToAction.get(action.target) != action) {
                return false;
            }
            this.targetToAction.remove(action.target);
            return true;
        }
    }
}
