/*
 * SQLite helper that creates one cache_entries table keyed by key, where name is the file name and
 * touched orders rows for eviction.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database that indexes the video disk cache: one row per cached key with its file, length and
 * last use.
 */
public final class CacheDatabaseHelper extends SQLiteOpenHelper {
    /** Lock for index changes, shared by every cache database. */
    public static final Object sharedInstance = new Object();

    public CacheDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int defaults) {
        // Keeps the application context, so the helper does not hold an activity alive.
        super(context.getApplicationContext(), name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cache_entries (key TEXT PRIMARY KEY, name TEXT NOT NULL, length INTEGER NOT NULL, touched INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards the whole index and recreates it; rows are lost rather than
        // migrated.
        db.execSQL("DROP TABLE IF EXISTS cache_entries");
        onCreate(db);
    }
}
