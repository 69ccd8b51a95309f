/*
 * Builds the database stack once in its constructor: a MigratingDbHelper wrapped in a
 * DatabaseAccessTracker. The pack passes itself to the helper as the factory that wraps each
 * opened SQLiteDatabase. wrap and wrapDatabase both return a DatabaseWrapper tied to that same
 * tracker.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The storage's database opener: it owns the open helper (a MigratingDbHelper built from the create
 * and upgrade callbacks) behind an access tracker, and wraps opened databases. The parse-error
 * logging role of DivStorageHelper reads the parsing environment set on it.
 */
public final class ComponentPack implements DatabaseWrapperFactory {
    public final Object tracker;
    public Object environment;

    public ComponentPack(Context context, String name, SchemaCreator createCallback, MigrationSet upgradeCallback) {
        this.tracker = new DatabaseAccessTracker(new MigratingDbHelper(context, name, createCallback, this, upgradeCallback));
    }

    public DatabaseWrapper wrapDatabase(SQLiteDatabase database) {
        // The cast holds because the constructor always stores a DatabaseAccessTracker in tracker.
        return new DatabaseWrapper(database, (DatabaseAccessTracker) this.tracker);
    }

    @Override
    public DatabaseWrapper wrap(SQLiteDatabase database) {
        return wrapDatabase(database);
    }
}
