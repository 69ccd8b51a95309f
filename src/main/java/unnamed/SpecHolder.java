/*
 * Keeps one Context, set once at construction.
 */
package unnamed;

import android.content.Context;

/**
 * A spec with the context it is used in.
 */
public final class SpecHolder {
    public final Context context;

    public SpecHolder(Context context) {
        this.context = context;
    }
}
