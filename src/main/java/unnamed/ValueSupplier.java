/*
 * Zero-argument value source, asked again on each get.
 */
package unnamed;

/**
 * Supplies a value on each get.
 */
public interface ValueSupplier {
    Object get();
}
