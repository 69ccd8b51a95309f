package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import kotlin.Pair;

/**
 * The video data source factory: opens a uri's bytes from the disk cache when it holds them under
 * the key, else from the uri itself (a local file or an http(s) URL). Built from a zw, it is
 * instead the Coil loader's component list builder (b..f as zw's a..e).
 */
public final class f71 {
    /** May be null: then nothing is cached. */
    public final VideoCache cache;

    public final ArrayList b;
    public final ArrayList c;
    public final ArrayList d;
    public final ArrayList e;
    public final ArrayList f;

    public f71(VideoCache cache) {
        this.cache = cache;
        b = c = d = e = f = null;
    }

    /** registry: a zw (Object, so that f71(null) stays the video factory's). */
    public f71(Object components) {
        zw registry = (zw) components;
        cache = null;
        b = new ArrayList(registry.a);
        c = new ArrayList(registry.b);
        d = new ArrayList(registry.c);
        e = new ArrayList(registry.d);
        f = new ArrayList(registry.e);
    }

    /** Adds a mapper of data of the class. */
    public void c(Object mapper, Class type) {
        c.add(new Pair(mapper, type));
    }

    /** Adds a fetcher factory for data of the class. */
    public void d(Object factory, Class type) {
        e.add(new Pair(factory, type));
    }

    /** Fails with reason 2005 for a missing file, 2004 for an http error status. */
    public InputStream open(Uri uri, String key) throws IOException {
        if (cache != null && key != null) {
            File cached = cache.getFile(key);
            if (cached != null) {
                return new FileInputStream(cached);
            }
        }
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            File file = new File(uri.getPath());
            if (!file.isFile()) {
                throw new SourceException("File not found: " + file, null, 2005);
            }
            return new FileInputStream(file);
        }
        if (!scheme.equals("http") && !scheme.equals("https")) {
            throw new SourceException("Unsupported scheme: " + scheme, null, 1004);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            connection.disconnect();
            throw new SourceException("Response code: " + code, null, 2004);
        }
        return connection.getInputStream();
    }
}
