/*
 * Sums the indexed lengths, then walks the rows oldest-touched first, deleting each file and its
 * row until the sum is at most maxBytes.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Least-recently-used eviction: keeps the cached bytes at or under maxBytes by removing the entries
 * used longest ago.
 */
public final class CacheEvictor {
    public final long maxBytes;

    public CacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    /** Removes the oldest entries (rows and files under directory) until the total fits. */
    public void evict(SQLiteDatabase db, File directory) {
        long total = 0L;
        // SQL TOTAL returns 0.0 rather than null for an empty table, so total is zero when nothing
        // is cached.
        Cursor sum = db.rawQuery("SELECT TOTAL(length) FROM cache_entries", null);
        try {
            if (sum.moveToFirst()) {
                total = sum.getLong(0);
            }
        } finally {
            sum.close();
        }
        Cursor cursor = db.query("cache_entries", new String[]{"key", "name", "length"}, null, null, null, null, "touched ASC");
        try {
            // Example: maxBytes 100 with rows of 60, 50 and 40 bytes, oldest first: 150 drops to
            // 90 after one removal and the loop stops.
            while (total > maxBytes && cursor.moveToNext()) {
                new File(directory, cursor.getString(1)).delete();
                db.delete("cache_entries", "key = ?", new String[]{cursor.getString(0)});
                total -= cursor.getLong(2);
            }
        } finally {
            cursor.close();
        }
    }
}
