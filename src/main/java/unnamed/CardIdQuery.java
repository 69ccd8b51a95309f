/*
 * Builds a SELECT on cards with one placeholder per id, so the statement grows with the size of
 * the set.
 */
package unnamed;

import android.database.Cursor;

import java.util.Set;

/**
 * Kind 0: the card rows whose layout_id is in ids, or every card row when ids is empty. The ids
 * are bound as parameters.
 */
public final class CardIdQuery implements CursorQuery {
    public final Set ids;
    public final int kind;

    public CardIdQuery(Set ids, int kind) {
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public Cursor query(DatabaseWrapper database) {
        // An empty set means every card, not none.
        if (this.ids.isEmpty()) {
            return database.database.rawQuery("SELECT * FROM cards", null);
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM cards WHERE layout_id IN (");
        String[] args = new String[this.ids.size()];
        int i = 0;
        for (Object id : this.ids) {
            // Example: the ids a, b and c give IN (?, ?, ?) with args a, b, c, in the set's
            // iteration order.
            sql.append(i == 0 ? "?" : ", ?");
            // Each id is cast to String, so the set must hold only strings.
            args[i++] = (String) id;
        }
        sql.append(")");
        return database.database.rawQuery(sql.toString(), args);
    }
}
