/*
 * Single-method consumer of one value, returning nothing.
 */
package unnamed;

/**
 * Takes one value.
 */
public interface ValueHandler {
    void invoke(Object value);
}
