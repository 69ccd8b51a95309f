/*
 * Pairs a context with a prefix that fileName places in front of every storage file name.
 */
package unnamed;

import android.content.Context;

/**
 * A context with the name prefix of the storage files it owns.
 */
public class ScopedContext {
    public final Context context;
    public final String prefix;

    public ScopedContext(Context context, String prefix) {
        this.context = context;
        this.prefix = prefix;
    }

    /**
     * The name of a storage file in this scope.
     */
    public String fileName(String name) {
        // Plain concatenation: the prefix "a_" and the name "b" give "a_b".
        return this.prefix + name;
    }
}
