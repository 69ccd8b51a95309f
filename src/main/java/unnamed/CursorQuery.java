/*
 * Runs against the DatabaseWrapper it is given and returns a Cursor.
 */
package unnamed;

import android.database.Cursor;

/**
 * A query run on an open storage database.
 */
public interface CursorQuery {
    Cursor query(DatabaseWrapper database);
}
