/*
 * Pairs a database with the tracker that counted its open.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open database handed out by the storage. Closing it gives the open back to the tracker that
 * counted it, which closes the database once no user is left.
 */
public final class DatabaseWrapper implements java.io.Closeable {
    public final SQLiteDatabase database;
    public final DatabaseAccessTracker tracker;

    public DatabaseWrapper(SQLiteDatabase database, DatabaseAccessTracker tracker) {
        this.database = database;
        this.tracker = tracker;
    }

    @Override
    public void close() {
        // Each close gives back one open. Without a tracker, close does nothing and the database
        // stays open.
        if (this.tracker != null) {
            this.tracker.release(this.database);
        }
    }
}
