/*
 * Holds one static check that hands a tinted widget's context back unchanged. The private
 * constructor stops the class from being instantiated.
 */
package unnamed;

import android.content.Context;

/**
 * Context checks of tinted widgets.
 */
public final class ContextChecks {
    private ContextChecks() {
    }

    /**
     * The context a tinted widget works in. Drawables tint natively on every API level this app
     * supports, so the context needs no tinting wrapper and is returned as is.
     */
    public static Context check(Context context) {
        return context;
    }
}
