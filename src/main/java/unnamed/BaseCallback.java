/*
 * Interface for a no-argument supplier of one Object.
 */
package unnamed;

/**
 * Supplies a value on demand.
 */
public interface BaseCallback {
    Object get();
}
