/*
 * Wraps a cursor positioned on a card row. groupId is taken in the constructor, while the full
 * card is read only on demand through DivStorageHelper.readCard.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * The card row under the cursor. The group id is read at once; readCard reads the row while the
 * cursor is still on it (consumed is set once the loader moves on) and throws the first error of
 * a row that gives no card.
 */
public final class CardCursorEntry {
    public final DivStorageHelper helper;
    public final Cursor cursor;
    public final String groupId;
    public boolean consumed;

    public CardCursorEntry(DivStorageHelper helper, Cursor cursor) {
        this.helper = helper;
        this.cursor = cursor;
        // Read eagerly so the group stays known after the cursor moves; getColumnIndexOrThrow
        // fails if the column is absent.
        this.groupId = cursor.getString(DivStorageHelper.getColumnIndexOrThrow(cursor, "group_id"));
    }

    public StoredCard readCard() {
        // Stops a read of a row the cursor has already left.
        if (this.consumed) {
            throw new IllegalStateException("Data no longer valid!");
        }
        ArrayList errors = new ArrayList();
        StoredCard card = DivStorageHelper.readCard(this.cursor, errors);
        if (card == null) {
            // When no card results, only the first collected error is thrown, cast to
            // DivStorageException.
            throw (DivStorageException) errors.get(0);
        }
        return card;
    }
}
