/*
 * Wraps a database cursor with a closed flag; close sets only the flag and never calls the wrapped
 * cursor's close.
 */
package unnamed;

import android.database.Cursor;

import java.io.Closeable;

/**
 * A query row whose data stays readable until the row is closed.
 */
public final class JsonRowCursor implements Closeable {
    public final Cursor cursor;
    public boolean closed;

    public JsonRowCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void close() {
        closed = true;
    }
}
