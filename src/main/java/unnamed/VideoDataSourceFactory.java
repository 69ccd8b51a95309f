/*
 * Serves two roles chosen by the constructor. Built with a VideoCache, open resolves bytes from
 * the cache first, then from a local file or an HTTP(S) connection. Built from a registry, it
 * holds copies of the registry's five component lists, and addMapper and addFetcher append
 * class-tagged pairs to them.
 */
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
 * the key, else from the uri itself (a local file or an http(s) URL). Built from an
 * ImageComponentRegistry, it is instead the Coil loader's component list builder (lists as the
 * registry's).
 */
public final class VideoDataSourceFactory {
    /** May be null: then nothing is cached. */
    public final VideoCache cache;

    public final ArrayList interceptors;
    public final ArrayList mappers;
    public final ArrayList keyers;
    public final ArrayList fetchers;
    public final ArrayList decoderFactories;

    public VideoDataSourceFactory(VideoCache cache) {
        this.cache = cache;
        // In the cache role all component lists are null.
        interceptors = mappers = keyers = fetchers = decoderFactories = null;
    }

    /**
     * components: an ImageComponentRegistry (Object, so that VideoDataSourceFactory(null) stays the
     * video factory's).
     */
    public VideoDataSourceFactory(Object components) {
        ImageComponentRegistry registry = (ImageComponentRegistry) components;
        cache = null;
        // ArrayList copies the lists, so additions made here leave the registry's lists unchanged.
        interceptors = new ArrayList(registry.interceptors);
        mappers = new ArrayList(registry.mappers);
        keyers = new ArrayList(registry.keyers);
        fetchers = new ArrayList(registry.fetchers);
        decoderFactories = new ArrayList(registry.decoderFactories);
    }

    /** Adds a mapper of data of the class. */
    public void addMapper(Object mapper, Class type) {
        // Valid only in the registry role. The pair keeps the mapper together with its data class.
        mappers.add(new Pair(mapper, type));
    }

    /** Adds a fetcher for data of the class. */
    public void addFetcher(Object fetcher, Class type) {
        fetchers.add(new Pair(fetcher, type));
    }

    /** Fails with reason 2005 for a missing file, 2004 for an http error status. */
    public InputStream open(Uri uri, String key) throws IOException {
        // The cache is used only when both a cache and a key are present, and a miss falls through
        // to the uri. open never writes to the cache.
        if (cache != null && key != null) {
            File cached = cache.getFile(key);
            if (cached != null) {
                return new FileInputStream(cached);
            }
        }
        String scheme = uri.getScheme();
        // A uri without a scheme counts as a local file path.
        if (scheme == null || scheme.equals("file")) {
            File file = new File(uri.getPath());
            if (!file.isFile()) {
                throw new SourceException("File not found: " + file, null, 2005);
            }
            return new FileInputStream(file);
        }
        if (!scheme.equals("http") && !scheme.equals("https")) {
            // Any other scheme, such as content, fails with reason 1004.
            throw new SourceException("Unsupported scheme: " + scheme, null, 1004);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        int code = connection.getResponseCode();
        // Only 2xx codes pass. A 304 or 404 disconnects and fails with reason 2004, while a 200
        // returns the live body stream for the caller to close.
        if (code < 200 || code > 299) {
            connection.disconnect();
            throw new SourceException("Response code: " + code, null, 2004);
        }
        return connection.getInputStream();
    }
}
