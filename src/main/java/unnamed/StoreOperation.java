/*
 * One callback per statement, given the open SQLiteDatabase inside the transaction of
 * StoreDatabase.execute.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * One statement run on the storage database.
 */
public interface StoreOperation {
    void execute(SQLiteDatabase db);
}
