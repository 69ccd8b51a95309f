package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The expression type that action models hold; Expression is its one form.
 * a is the cache of shared constants (Expression.CACHE).
 * b() gives the raw value (a constant, or the expression string).
 */
public abstract class po1 {
    public static final ConcurrentHashMap a = new ConcurrentHashMap();

    public abstract Object b();
}
