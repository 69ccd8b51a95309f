/*
 * Lazy producer with two modes fixed by its constructor. Mode 0 sets an expiry on the store entry
 * keyed by file name and extension. Mode 1 builds a VideoCache over a directory, with an evictor
 * limited by size and a database provider backed by div_custom_video.db. The generic fields first,
 * second and source hold different objects in each mode, so invoke casts them according to mode.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.Unit;
import java.util.concurrent.TimeUnit;

public final class VideoCacheTask extends LambdaBase implements Producer {
    public final int mode;
    public final long limit;
    public final Object first;
    public final Object second;
    public final Object source;

    public VideoCacheTask(StoreHolder holder, String fileName, String fileExtension, long timeout) {
        super(0);
        this.mode = 0;
        this.source = holder;
        this.first = fileName;
        this.second = fileExtension;
        this.limit = timeout;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ExpiringStore store = (ExpiringStore) ((StoreHolder) this.source).store.get();
                // The key joins name and extension with a dot; for example, video and mp4 give
                // video.mp4.
                String key = ((String) this.first) + "." + ((String) this.second);
                long timeoutMs = this.limit;
                // Timeouts below 1 ms are raised to 1, so 0 or -5 both become 1.
                if (timeoutMs < 1) {
                    timeoutMs = 1;
                }
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // getClass null-checks the store before the expiry is set.
                store.getClass();
                // Converting milliseconds to milliseconds leaves the value unchanged, so millis
                // equals timeoutMs.
                long millis = timeUnit.toMillis(timeoutMs);
                store.entries.expireAfter(millis, key, timeUnit);
                return Unit.INSTANCE;
            default:
                // Static state of the cache classes is touched before they are built
                Object cacheState = VideoCache.sharedInstance;
                CacheEvictor evictor = new CacheEvictor(this.limit);
                ((DivStorageHelper) this.first).getClass();
                Object helperState = CacheDatabaseHelper.sharedInstance;
                Context context = (Context) this.second;
                CacheDatabaseHelper helper = new CacheDatabaseHelper(context, "div_custom_video.db", null, 1, 3);
                CacheDatabaseProvider provider = new CacheDatabaseProvider(helper);
                File file = (File) this.source;
                // Each mode 1 invoke builds a fresh helper, provider, evictor and cache; nothing
                // is reused between calls.
                return new VideoCache(file, evictor, provider);
        }
    }

    /**
     * In mode 1, limit holds the evictor's maximum size; in mode 0 it is the timeout in ms.
     */
    public VideoCacheTask(File file, long maxSize, DivStorageHelper divStorageHelper,
            Context context) {
        super(0);
        this.mode = 1;
        this.source = file;
        this.limit = maxSize;
        this.first = divStorageHelper;
        this.second = context;
    }
}
