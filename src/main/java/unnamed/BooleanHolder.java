/*
 * A mutable box whose value starts false, the Java default.
 */
package unnamed;

/**
 * A boolean that a callback fills in.
 */
public final class BooleanHolder {
    public boolean value;
}
