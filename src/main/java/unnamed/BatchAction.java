/*
 * Queues a database step that stores JSON records in the raw_json table and reports the keys that
 * fail to store.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the operation that writes records (replacing those with the same key); the keys that fail
 * go to ConvertFunction of the given kind (20: "Insertion failed for raw jsons ...").
 */
public final class BatchAction {
    public final ContentBridge owner;
    public final int kind;
    public final List<ValueRecord> records;

    public BatchAction(ContentBridge owner, int kind, List<ValueRecord> records) {
        this.owner = owner;
        this.kind = kind;
        this.records = records;
    }

    /**
     * Only appends the step; nothing touches the database until the step's execute runs.
     */
    public void invoke(ArrayList operations) {
        operations.add(new StoreOperation() {
            @Override
            public void execute(SQLiteDatabase db) {
                ArrayList<String> failed = new ArrayList<>();
                for (ValueRecord record : records) {
                    ContentValues values = new ContentValues();
                    values.put("raw_json_id", record.key);
                    values.put("raw_json_data", record.data.toString());
                    // insertWithOnConflict returns -1 when the row cannot be written. With
                    // CONFLICT_REPLACE, an existing row with the same key is replaced, which is
                    // not a failure.
                    if (db.insertWithOnConflict("raw_json", null, values, SQLiteDatabase.CONFLICT_REPLACE) < 0) {
                        failed.add(record.key);
                    }
                }
                // ConvertFunction gets one call with all failed keys, after every record was
                // tried; if none fail, it is not called.
                if (!failed.isEmpty()) {
                    new ConvertFunction(1, kind).invoke(failed);
                }
            }
        });
    }
}
