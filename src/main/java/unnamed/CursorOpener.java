/*
 * Adapts a CursorQuery to Function0, the type that CursorHolder takes as its opener. Each invoke
 * runs the query again on the stored connection.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Runs the query on the connection when invoked and gives its cursor.
 */
public final class CursorOpener implements Function0 {
    public final DatabaseWrapper connection;
    public final CursorQuery query;

    public CursorOpener(DatabaseWrapper connection, CursorQuery query) {
        this.connection = connection;
        this.query = query;
    }

    @Override
    public Object invoke() {
        return this.query.query(this.connection);
    }
}
