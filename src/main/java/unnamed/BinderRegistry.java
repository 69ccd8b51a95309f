/*
 * Holds a kind number and a mutable string-keyed map that callers fill and query; the class adds
 * no lookup logic.
 */
package unnamed;

import java.util.HashMap;

/**
 * Registry of the pager binders of a component, so that indicators can find their pager.
 */
public final class BinderRegistry {
    public final int kind;
    public final HashMap<String, Object> entries = new HashMap<>();

    public BinderRegistry(int kind) {
        this.kind = kind;
    }
}
