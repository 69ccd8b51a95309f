/*
 * The constructor creates the table when it is missing and compiles the insert once, so callers
 * bind four values and execute the shared statement.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * The card state table div_card_states (card id, state path, state id, modification time) in a
 * database, with its reusable insert statement. An insert replaces the row of the same card and
 * path.
 */
public final class CardStateStorage {
    public final SQLiteDatabase database;
    public final SQLiteStatement insertStatement;

    public CardStateStorage(SQLiteDatabase database) {
        this.database = database;
        // The primary key on card_id and path gives each card at most one state per path.
        database.execSQL("CREATE TABLE IF NOT EXISTS div_card_states (card_id TEXT NOT NULL, path TEXT NOT NULL, "
                + "state_id TEXT NOT NULL, modification_time TEXT NOT NULL, PRIMARY KEY(card_id, path))");
        // Compiled after the table exists, because compiling against a missing table fails; OR
        // REPLACE turns a second save for the same card and path into an update.
        this.insertStatement = database.compileStatement(
                "INSERT OR REPLACE INTO div_card_states (card_id, path, state_id, modification_time) VALUES (?, ?, ?, ?)");
    }
}
