/*
 * Runs a parameterized lookup of one card by id and group, lets the check inspect the resulting
 * cursor, and always closes the cursor afterwards.
 */
package unnamed;

import android.database.Cursor;

/**
 * Looks up the card with the id in the group and hands the cursor to the check.
 */
public final class CardExistsStatement implements StorageStatement {
    public final String cardId;
    public final String groupId;
    public final Callback check;

    public CardExistsStatement(String cardId, String groupId, Callback check) {
        this.cardId = cardId;
        this.groupId = groupId;
        this.check = check;
    }

    @Override
    public void execute(DatabaseWrapper database) {
        // The ids are bound as arguments; the check can tell whether the card exists from the rows
        // the cursor holds.
        Cursor cursor = database.database.rawQuery("SELECT layout_id FROM cards WHERE layout_id = ? AND group_id = ?", new String[]{this.cardId, this.groupId});
        try {
            this.check.invoke(cursor);
        } finally {
            // Closed in finally so the cursor is released even if the check throws; the check must
            // not keep the cursor.
            cursor.close();
        }
    }
}
