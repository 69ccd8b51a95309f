/*
 * Downloads an http or https Uri into a file and returns that file as a FetchedSource. The file
 * sits in the lazily supplied directory, or in the context's cache directory when that is null,
 * and is named after the URL. The call factory is resolved only when the network is needed, so a
 * cache hit never creates it.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

import kotlin.Lazy;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

/**
 * Fetches http(s) uris through the call factory into the disk cache directory (a java.io.File, or
 * null: the cache directory then). A cached file is used again unless respectCacheHeaders asks the
 * network each time.
 */
public final class HttpUriFetcher {
    public final Lazy callFactoryLazy;
    public final Lazy diskCacheDirLazy;
    public final boolean respectCacheHeaders;

    public HttpUriFetcher(Lazy callFactoryLazy, Lazy diskCacheDirLazy,
            boolean respectCacheHeaders) {
        this.callFactoryLazy = callFactoryLazy;
        this.diskCacheDirLazy = diskCacheDirLazy;
        this.respectCacheHeaders = respectCacheHeaders;
    }

    public Object fetch(Object data, FetchOptions options) throws IOException {
        // data must be a Uri, since it is cast before any check; a null or non-http scheme makes
        // fetch return null instead of throwing.
        String scheme = ((Uri) data).getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return null;
        }
        String url = data.toString();
        File dir = (File) diskCacheDirLazy.getValue();
        // The name is the MD5 hex of the URL's UTF-8 bytes, 32 lowercase characters, so the same
        // URL always finds the same file.
        File file = new File(dir != null ? dir : options.context.getCacheDir(), ByteString.encodeUtf8(url).md5().hex());
        // When respectCacheHeaders is true the network is asked every time, and each successful
        // response overwrites the file.
        if (!respectCacheHeaders && file.isFile()) {
            return new FetchedSource(file, null);
        }
        // The call is synchronous, so fetch blocks its caller for the whole request.
        Response response = ((Call.Factory) callFactoryLazy.getValue()).newCall(new Request.Builder().url(url).build()).execute();
        try {
            // A non-2xx response throws with its status code and message, leaving any existing
            // file untouched.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + ": " + response.message());
            }
            // Creates the directory on first use; the sink then creates or truncates the file and
            // streams the whole body into it.
            file.getParentFile().mkdirs();
            try (okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(file))) {
                sink.writeAll(response.body().source());
            }
        } finally {
            // Closing in finally releases the response whether the write succeeds or throws.
            response.close();
        }
        return new FetchedSource(file, null);
    }
}
