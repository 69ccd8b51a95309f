/*
 * Opens a SQLite database at schema version 3 with foreign keys enabled, and creates its tables
 * through DivStorageHelper the first time. On upgrade it wraps the database and looks up the
 * migration registered for the exact old and new version pair. If no migration is registered, or
 * the registered one throws SQLException, it runs the storage helper's CardStorageOperations
 * migration as a fallback.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Map;

public final class MigratingDbHelper extends SQLiteOpenHelper {
    public final DatabaseWrapperFactory connectionFactory;
    public final MigrationSet migrations;
    public final SchemaCreator schema;

    public MigratingDbHelper(Context context, String str, SchemaCreator schema, DatabaseWrapperFactory connectionFactory, MigrationSet migrations) {
        // SQLiteOpenHelper compares the stored database version with 3 and calls onCreate or
        // onUpgrade to match; the null factory selects the default cursor factory.
        super(context, str, null, 3);
        this.schema = schema;
        this.connectionFactory = connectionFactory;
        this.migrations = migrations;
    }

    @Override
    public final void onConfigure(SQLiteDatabase database) {
        // onConfigure runs before onCreate and onUpgrade, so foreign key constraints are already
        // enforced while tables are created and migrated.
        database.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        DatabaseWrapper wrapper = this.connectionFactory.wrap(database);
        // getClass only null-checks the storage helper; createTables itself is called statically.
        this.schema.storageHelper.getClass();
        DivStorageHelper.createTables(wrapper);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        MigrationSet migrationSet = this.migrations;
        DatabaseWrapper wrapper = this.connectionFactory.wrap(database);
        DivStorageHelper divStorageHelper = migrationSet.storageHelper;
        divStorageHelper.getClass();
        if (DebugLogger.enabled) {
            DebugLogger.debug("", Integer.valueOf(newVersion), Log.DEBUG);
        }
        // A stored version of 3 skips migration completely.
        if (oldVersion != 3) {
            // The lookup key is the version pair; for example, upgrading from 1 to 3 looks up
            // ValuePair(1, 3).
            Migration migration = (Migration) ((Map) divStorageHelper.fourth).get(new ValuePair(Integer.valueOf(oldVersion), Integer.valueOf(newVersion)));
            if (migration == null) {
                migration = (CardStorageOperations) divStorageHelper.fifth;
            }
            try {
                migration.migrate(wrapper);
            } catch (SQLException e) {
                if (DebugLogger.enabled) {
                    DebugLogger.warn("Migration from " + oldVersion + " to " + newVersion
                            + " throws exception", e);
                }
                ((CardStorageOperations) divStorageHelper.fifth).migrate(wrapper);
            }
        }
    }
}
