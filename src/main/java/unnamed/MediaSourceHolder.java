package unnamed;

import android.net.Uri;

public final class MediaSourceHolder {
    public String key;
    public final sg3 config;
    public final ug3 source;
    public final zf3 loader;

    /**
     * The loader is built once, and its listener is tied to this holder.
     */
    public MediaSourceHolder(sg3 config, ug3 source, int i, r10 callback) {
        this.config = config;
        this.source = source;
        this.loader = new zf3(i, source, new ClickListener(24, this), config.c, callback);
    }

    public final Uri getUri() {
        // The URI is read through the loader each time, not stored here.
        return this.loader.b.b;
    }
}
