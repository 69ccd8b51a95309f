/*
 * An untyped supplier; callers cast the result of get.
 */
package unnamed;

/** Provides a value on demand (resolved lazily by the component). */
public interface LazyProvider {
    Object get();
}
