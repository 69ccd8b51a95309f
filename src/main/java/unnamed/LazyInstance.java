/*
 * Implementations decide how the first call creates the value.
 */
package unnamed;

/**
 * A value made on first use and kept, as Kotlin's Lazy.
 */
public interface LazyInstance {
    Object getValue();
}
