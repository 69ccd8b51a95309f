/*
 * Plain holder pairing a Context with an int kind, both fixed at construction.
 */
package unnamed;

import android.content.Context;

/**
 * The benchmark's card logger: the context it logs for and its kind.
 */
public final class CardLogger {
    public final Context context;
    public final int kind;

    public CardLogger(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
