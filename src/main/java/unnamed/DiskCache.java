/*
 * Maps CacheKeys to files. get and put derive the same hashed file name, so a put followed by a
 * get with an equal key finds the written bytes. The okhttp Cache is made lazily, in a
 * subdirectory.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Cache;

/**
 * A disk cache in a directory, capped at maxSize bytes. Keyed entries are files named by the
 * SHA-256 of their key; the HTTP cache of a client keeps its own entries under "http".
 */
public final class DiskCache {
    public final File directory;
    public final long maxSize;
    private Cache httpCache;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * The file of the key's entry, or null when there is none.
     */
    public final File get(CacheKey key) {
        File file = new File(this.directory, fileName(key));
        return file.isFile() ? file : null;
    }

    public final void put(CacheKey key, byte[] data) throws IOException {
        // mkdirs creates the directory on the first write. Its result is ignored, so a failure
        // surfaces as an IOException from the stream instead.
        this.directory.mkdirs();
        File file = new File(this.directory, fileName(key));
        // An existing entry is overwritten. Try-with-resources closes the stream even when the
        // write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    public final synchronized Cache httpCache() {
        // Because the method is synchronized, concurrent first calls share one Cache instead of
        // each opening its own on the same directory.
        if (this.httpCache == null) {
            this.httpCache = new Cache(new File(this.directory, "http"), this.maxSize);
        }
        return this.httpCache;
    }

    private static String fileName(CacheKey key) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        key.updateDiskCacheKey(digest);
        StringBuilder name = new StringBuilder();
        for (byte b : digest.digest()) {
            // Each byte becomes two lowercase hex digits, so every name is 64 digits followed by
            // ".0".
            name.append(String.format("%02x", b & 0xff));
        }
        return name.append(".0").toString();
    }
}
