/*
 * A cursor callback that records in the holder whether the query returned any row; kind only
 * labels which query it serves.
 */
package unnamed;

import android.database.Cursor;

import kotlin.Unit;

/**
 * Sets the holder from whether the query found a row: kind 0 for a card, 1 for a template
 * reference.
 */
public final class ExistenceCheck implements Callback {
    public final BooleanHolder holder;
    public final int kind;

    public ExistenceCheck(BooleanHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cursor) {
        // Zero rows give false; one or more rows give true.
        this.holder.value = ((Cursor) cursor).getCount() > 0;
        return Unit.INSTANCE;
    }
}
