/*
 * Counts the opens of one database and the threads holding it. release is synchronized, so
 * decrementing and closing happen as one step.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashSet;

/**
 * Counts the opens of one database and the threads holding it. Callers open under this object's
 * lock; the last release closes the database.
 */
public final class DatabaseAccessTracker {
    public final Object openHelper;
    public Object database;
    public int openCount;
    public final Object openThreads = new LinkedHashSet<Thread>();

    public DatabaseAccessTracker(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public synchronized void release(SQLiteDatabase db) {
        ((LinkedHashSet) this.openThreads).remove(Thread.currentThread());
        this.openCount--;
        // Example: after two opens the count is 2. The first release leaves 1 and keeps the
        // database open; the next reaches 0, closes the database and clears the field. An extra
        // release is clamped back to 0.
        if (this.openCount <= 0) {
            this.openCount = 0;
            SQLiteDatabase open = (SQLiteDatabase) this.database;
            if (open != null) {
                open.close();
            }
            this.database = null;
        }
    }
}
