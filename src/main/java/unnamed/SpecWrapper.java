/*
 * Pairs a spec holder with a context of its own, kept apart from the holder's context.
 */
package unnamed;

import android.content.Context;

/**
 * Wraps a spec together with a context.
 */
public final class SpecWrapper {
    public final SpecHolder spec;
    public final Context context;

    public SpecWrapper(SpecHolder spec, Context context) {
        this.spec = spec;
        this.context = context;
    }
}
