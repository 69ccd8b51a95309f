/*
 * Its single method turns a raw SQLiteDatabase into a DatabaseWrapper.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps a raw database for the storage code.
 */
public interface DatabaseWrapperFactory {
    DatabaseWrapper wrap(SQLiteDatabase database);
}
