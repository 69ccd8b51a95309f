package unnamed;

import android.content.Context;

import java.io.File;
import kotlin.Unit;
import java.util.concurrent.TimeUnit;

/**
 * Mode 0 sets an expiry on a store entry; mode 1 builds a VideoCache. The generic fields hold
 * different objects per mode.
 */
public final class VideoCacheTask extends LambdaBase implements Producer {
    public final int mode;
    public final long durationMs;
    public final Object first;
    public final Object second;
    public final Object source;

    public VideoCacheTask(StoreHolder holder, String fileName, String fileExtension, long timeout) {
        super(0);
        this.mode = 0;
        this.source = holder;
        this.first = fileName;
        this.second = fileExtension;
        this.durationMs = timeout;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ExpiringStore store = (ExpiringStore) ((StoreHolder) this.source).store.get();
                // The entry key joins name and extension with a dot, e.g. "clip" and "mp4" give
                // "clip.mp4".
                String str = ((String) this.first) + "." + ((String) this.second);
                long j = this.durationMs;
                // Clamps the timeout to at least 1 ms, so 0 or -5 becomes 1.
                if (j < 1) {
                    j = 1;
                }
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                store.getClass();
                long millis = timeUnit.toMillis(j);
                store.entries.expireAfter(millis, str, timeUnit);
                return Unit.INSTANCE;
            default:
                // Static state of the cache classes is touched before they are built
                Object cacheState = VideoCache.sharedInstance;
                long size = this.durationMs;
                CacheEvictor evictor = new CacheEvictor(size);
                ((DivStorageHelper) this.first).getClass();
                Object helperState = CacheDatabaseHelper.sharedInstance;
                Context context = (Context) this.second;
                // The cache index lives in its own database file.
                CacheDatabaseHelper helper = new CacheDatabaseHelper(context, "div_custom_video.db", null, 1, 3);
                CacheDatabaseProvider provider = new CacheDatabaseProvider(helper);
                File file = (File) this.source;
                return new VideoCache(file, evictor, provider);
        }
    }

    /**
     * In mode 1, durationMs holds the evictor size, not a time.
     */
    public VideoCacheTask(File file, long j, DivStorageHelper divStorageHelper, Context context) {
        super(0);
        this.mode = 1;
        this.source = file;
        this.durationMs = j;
        this.first = divStorageHelper;
        this.second = context;
    }
}
