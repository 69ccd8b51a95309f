/*
 * Supplies a Cursor on demand: each get call runs the stored callback on the stored database
 * wrapper and returns the result, cast to Cursor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorSupplier implements CursorSource {
    public final DatabaseWrapper database;
    public final Callback query;

    public CursorSupplier(DatabaseWrapper database, Callback callback) {
        this.database = database;
        this.query = callback;
    }

    @Override
    public final Object get() {
        return (Cursor) this.query.invoke(this.database);
    }
}
