/*
 * Abstract base whose subclasses report their raw value and share one static map.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The expression type that action models hold; Expression is its one form.
 * CACHE is the cache of shared constants (Expression.CACHE).
 * getRawValue() gives the raw value (a constant, or the expression string).
 */
public abstract class AbstractExpression {
    /**
     * Raw-typed and static, so every subclass shares the same map.
     */
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();

    public abstract Object getRawValue();
}
