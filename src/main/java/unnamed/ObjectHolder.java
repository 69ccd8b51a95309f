/*
 * Mutable single-value box that lambdas can read and write.
 */
package unnamed;

/**
 * A mutable reference shared with a lambda (Kotlin's ObjectRef).
 */
public final class ObjectHolder {
    public Object value;
}
