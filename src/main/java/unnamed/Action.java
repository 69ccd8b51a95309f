/*
 * Single-method callback that acts on one untyped object and returns nothing.
 */
package unnamed;

/**
 * An action applied to one object.
 */
public interface Action {
    void invoke(Object obj);
}
