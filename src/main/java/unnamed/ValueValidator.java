/*
 * Single-method predicate over a parsed value.
 */
package unnamed;

/**
 * Checks one value read from JSON; a value that fails is reported and dropped.
 */
public interface ValueValidator {
    boolean isValid(Object value);
}
