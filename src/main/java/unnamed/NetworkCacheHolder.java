/*
 * Object holder read by kind: construct treats first as a no-argument Constructor, while
 * cacheDirectory and writeTempFile treat it as the cache directory File and stream downloads into
 * files named after their URL.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;

/**
 * Two roles. Kind 13: an object factory calling a no-arg constructor (first). Other kinds: the
 * animation download cache in directory first, where downloads are written to temp files.
 */
public final class NetworkCacheHolder implements ObjectFactory {
    public final int kind;
    public final Object first;

    public NetworkCacheHolder(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public Object construct() {
        try {
            // InvocationTargetException is a ReflectiveOperationException, so a failure inside the
            // constructor is wrapped in the same RuntimeException.
            return ((Constructor<?>) first).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke " + first + " with no args", e);
        }
    }

    /** The cache directory, created when missing. */
    public File cacheDirectory() {
        File dir = (File) first;
        // The kind field is not checked; first must be a File here.
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Writes the stream to the url's temp file in the cache and returns the file. */
    public File writeTempFile(String url, InputStream stream, CacheFileType extension) throws IOException {
        File file = new File(cacheDirectory(), fileNameFor(url, extension, true));
        // FileOutputStream truncates an existing file, and the input stream is closed in finally
        // even when copying fails.
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } finally {
            stream.close();
        }
        return file;
    }

    /** "lottie_cache_" and the url's word characters, then the (temp) extension. */
    public static String fileNameFor(String url, CacheFileType extension, boolean isTemp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (isTemp ? extension.tempExtension() : extension.extension);
    }
}
