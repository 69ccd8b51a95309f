/*
 * Each resource is a file named entry<N>.v with a cache_entries row of key, file name, length and
 * touched counter. lastTouch is one counter seeded from the highest stored touched value and
 * raised on every hit and write, so a larger value means more recent use. Hits and writes
 * serialize on CacheDatabaseHelper.sharedInstance, and put copies the stream before taking that
 * lock.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

/**
 * The player's disk cache: whole resources stored as files in a directory, indexed by cache key in
 * the provider's database, trimmed by the evictor after each write. Only one cache may use a
 * directory at a time.
 */
public final class VideoCache {
    /** Directories in use by a cache. */
    public static final HashSet<String> sharedInstance = new HashSet<>();

    public final File directory;
    public final CacheEvictor evictor;
    public final CacheDatabaseProvider provider;
    public long lastTouch;

    public VideoCache(File directory, CacheEvictor evictor, CacheDatabaseProvider provider) {
        // The set is keyed by absolute path, so two File objects naming one folder differently
        // still collide. A second claim throws before any field is set.
        synchronized (sharedInstance) {
            if (!sharedInstance.add(directory.getAbsolutePath())) {
                throw new IllegalStateException("Another cache instance uses the folder: " + directory);
            }
        }
        this.directory = directory;
        this.evictor = evictor;
        this.provider = provider;
        directory.mkdirs();
        // An aggregate query returns one row; seeding from it makes every new touch rank above the
        // stored ones.
        Cursor cursor = provider.getWritableDatabase().rawQuery("SELECT MAX(touched) FROM cache_entries", null);
        try {
            if (cursor.moveToFirst()) {
                lastTouch = cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
    }

    /** The cached file for key, marked as just used, or null when key is not cached. */
    public File getFile(String key) {
        synchronized (CacheDatabaseHelper.sharedInstance) {
            SQLiteDatabase db = provider.getWritableDatabase();
            Cursor cursor = db.query("cache_entries", new String[]{"name"}, "key = ?", new String[]{key}, null, null, null);
            File file = null;
            try {
                if (cursor.moveToFirst()) {
                    file = new File(directory, cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            // A row whose file is gone from disk counts as a miss, and the row stays in the table.
            if (file == null || !file.exists()) {
                return null;
            }
            ContentValues values = new ContentValues();
            // With lastTouch at 41 the row is marked 42, making it the most recent entry.
            values.put("touched", ++lastTouch);
            db.update("cache_entries", values, "key = ?", new String[]{key});
            return file;
        }
    }

    /** Stores all of input under key, replacing an older copy, then evicts past the size limit. */
    public void put(String key, InputStream input) throws IOException {
        // The temp file is created inside the cache directory so the later rename stays within one
        // folder. The copy runs before the database lock is taken.
        File temp = File.createTempFile("entry", ".tmp", directory);
        long length = 0L;
        try (OutputStream output = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                length += read;
            }
        } catch (IOException e) {
            // A failed read or write removes the partial temp file and rethrows.
            temp.delete();
            throw e;
        }
        synchronized (CacheDatabaseHelper.sharedInstance) {
            SQLiteDatabase db = provider.getWritableDatabase();
            // Trace with lastTouch 10 and the key already cached: the new file is entry11.v,
            // getFile raises the counter to 12 before the old file is deleted, and the row gets
            // touched 13.
            String name = "entry" + (++lastTouch) + ".v";
            File old = getFile(key);
            if (old != null) {
                old.delete();
            }
            if (!temp.renameTo(new File(directory, name))) {
                temp.delete();
                throw new IOException("Cannot move cache file into " + directory);
            }
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("name", name);
            values.put("length", length);
            values.put("touched", ++lastTouch);
            // replace writes the row with the new name, byte length and touched value.
            db.replace("cache_entries", null, values);
            // Eviction runs after every write while the lock is still held.
            evictor.evict(db, directory);
        }
    }
}
