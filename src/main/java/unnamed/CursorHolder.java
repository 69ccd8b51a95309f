/*
 * Keeps one lazily opened cursor together with the action that must run after it is closed.
 */
package unnamed;

import android.database.Cursor;

import java.io.Closeable;

import kotlin.jvm.functions.Function0;

/**
 * A cursor opened on first use. close() closes the cursor, if opened, and then runs the close
 * action (which releases the connection).
 */
public final class CursorHolder implements Closeable {
    public final Function0 onClose;
    public final Function0 opener;
    private Cursor cursor;

    public CursorHolder(Function0 onClose, Function0 opener) {
        this.onClose = onClose;
        this.opener = opener;
    }

    public Cursor getCursor() {
        // The opener runs only while no cursor is held, so a holder queries once, unless the
        // opener returns null.
        if (this.cursor == null) {
            this.cursor = (Cursor) this.opener.invoke();
        }
        return this.cursor;
    }

    @Override
    public void close() {
        try {
            if (this.cursor != null) {
                this.cursor.close();
            }
        } finally {
            // Runs in finally, so onClose still runs when closing the cursor throws and when no
            // cursor was ever opened.
            this.onClose.invoke();
        }
    }
}
