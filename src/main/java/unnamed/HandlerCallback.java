/*
 * Supplies a default value and a validity test for a value.
 */
package unnamed;

/**
 * The callback a ThrottledHandler holds next to its handler. As a template field's type helper it
 * gives the field's default value and tells whether a value is valid for the field.
 */
public interface HandlerCallback {
    Object getValue();

    boolean test(Object value);
}
