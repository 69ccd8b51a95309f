/*
 * Opens a SQLite database with one table of raw JSON rows keyed by a text id, and runs batches of
 * StoreOperation objects against it inside a single transaction. execute collects each operation's
 * exception into a Result instead of throwing it. The mode decides whether one failure discards
 * the whole batch.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The storage database of raw JSON records (table raw_json).
 */
public final class StoreDatabase extends SQLiteOpenHelper {
    /** The errors of one execute call. */
    public static final class Result {
        public final List<Exception> errors;

        Result(List<Exception> errors) {
            this.errors = errors;
        }
    }

    public StoreDatabase(Context context, String name) {
        // The null factory selects the default cursor factory. Version 1 means onCreate runs for a
        // new file, and onUpgrade is reached only when the stored version is lower than the one
        // passed here.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // raw_json_id is the primary key, so a plain insert of an id already present fails, and
        // raw_json_data may not be NULL.
        db.execSQL("CREATE TABLE raw_json (raw_json_id TEXT PRIMARY KEY, raw_json_data TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs the operations in one transaction. Mode 1 is all or nothing: the first failure stops
     * and rolls back; other modes commit the operations that did not fail.
     */
    public Result execute(int mode, StoreOperation... operations) {
        ArrayList<Exception> errors = new ArrayList<>();
        // The database is opened before the try, so a failure there is thrown to the caller rather
        // than landing in the Result.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (StoreOperation operation : operations) {
                try {
                    operation.execute(db);
                } catch (Exception e) {
                    errors.add(e);
                    if (mode == 1) {
                        break;
                    }
                }
            }
            // Take three operations where the second throws. In mode 1 the third never runs, the
            // transaction is not marked successful, and the first is rolled back too. In any other
            // mode the third still runs, and the first and third are committed. Either way one
            // error is returned.
            if (mode != 1 || errors.isEmpty()) {
                db.setTransactionSuccessful();
            }
        } finally {
            // This sits in finally so the transaction always ends, even when a Throwable that is
            // not an Exception escapes the loop; an unmarked transaction rolls back.
            db.endTransaction();
        }
        return new Result(errors);
    }
}
