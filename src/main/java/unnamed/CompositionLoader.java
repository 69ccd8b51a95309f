/*
 * Turns an InputStream into a parsed JSONObject wrapped in a LoadResult. It either reads the whole
 * stream as UTF-8 text or scans a zip for its first JSON entry. Both entry points check a static
 * HashMap cache first and store only successful parses, so a failed load is retried on the next
 * call. No exception escapes; any failure becomes a LoadResult carrying it. Every path closes the
 * stream, cache hits included.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

/**
 * Parses animation compositions (the animation's JSON object) from a JSON stream or from a zip
 * holding it. Compositions loaded with a cache key are kept and reused for that key.
 */
public final class CompositionLoader {
    /**
     * Shared by all callers and never cleared here. A null key is never looked up or stored.
     */
    public static final Map<String, Object> cache = new HashMap<>();

    private CompositionLoader() {
    }

    public static LoadResult fromJsonStream(InputStream stream, String cacheKey) {
        Object cached = cacheKey == null ? null : cache.get(cacheKey);
        if (cached != null) {
            // On a cache hit the stream is closed unread, so callers always give up the stream
            // whichever path runs.
            closeQuietly(stream);
            return new LoadResult(cached);
        }
        try {
            JSONObject composition = new JSONObject(readText(stream));
            if (cacheKey != null) {
                cache.put(cacheKey, composition);
            }
            return new LoadResult(composition);
        } catch (Exception e) {
            return new LoadResult(e);
        } finally {
            closeQuietly(stream);
        }
    }

    /** The composition is the zip's JSON entry (macOS metadata entries are skipped). */
    public static LoadResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        Object cached = cacheKey == null ? null : cache.get(cacheKey);
        if (cached != null) {
            closeQuietly(stream);
            return new LoadResult(cached);
        }
        try {
            JSONObject composition = null;
            ZipEntry entry;
            while ((entry = stream.getNextEntry()) != null) {
                String name = entry.getName();
                // Only the first matching entry is parsed. readText stops at that entry's end
                // because ZipInputStream reports -1 there. The loop still steps past later entries
                // but never reads them.
                if (composition == null && !name.contains("__MACOSX") && name.endsWith(".json")) {
                    composition = new JSONObject(readText(stream));
                }
            }
            // A zip with no usable entry yields a failed result, and that result is not cached.
            if (composition == null) {
                return new LoadResult(new IllegalArgumentException("Unable to parse composition"));
            }
            if (cacheKey != null) {
                cache.put(cacheKey, composition);
            }
            return new LoadResult(composition);
        } catch (Exception e) {
            return new LoadResult(e);
        } finally {
            closeQuietly(stream);
        }
    }

    private static String readText(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = stream.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
