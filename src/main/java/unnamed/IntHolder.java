/*
 * A mutable box, so a lambda can update one int its caller also reads.
 */
package unnamed;

/**
 * A mutable int shared with a lambda (Kotlin's IntRef).
 */
public final class IntHolder {
    public int value;
}
