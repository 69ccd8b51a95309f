package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

/**
 * Fetches http(s) uris through the call factory a into the disk cache directory b (a
 * java.io.File, or null: the cache directory then). A cached file is used again unless c (respect
 * cache headers) asks the network each time.
 */
public final class u82 {
    public final k04 a;
    public final k04 b;
    public final boolean c;

    public u82(k04 a, k04 b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public Object a(Object data, ty2 options) throws IOException {
        String scheme = ((Uri) data).getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return null;
        }
        String url = data.toString();
        File dir = (File) b.getValue();
        File file = new File(dir != null ? dir : options.context.getCacheDir(), ByteString.encodeUtf8(url).md5().hex());
        if (!c && file.isFile()) {
            return new wa2(file, null);
        }
        Response response = ((Call.Factory) a.getValue()).newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + ": " + response.message());
            }
            file.getParentFile().mkdirs();
            try (okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(file))) {
                sink.writeAll(response.body().source());
            }
        } finally {
            response.close();
        }
        return new wa2(file, null);
    }
}
