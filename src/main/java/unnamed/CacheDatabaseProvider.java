/*
 * Thin wrapper that hands out the helper's writable database; SQLiteOpenHelper opens it on first
 * call, creating or upgrading the table.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Gives the cache its index database.
 */
public final class CacheDatabaseProvider {
    public final CacheDatabaseHelper helper;

    public CacheDatabaseProvider(CacheDatabaseHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }
}
