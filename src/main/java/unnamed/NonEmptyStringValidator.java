/*
 * Stateless validator that accepts a String of length at least one; a non-String value throws
 * ClassCastException.
 */
package unnamed;

/**
 * String validator: INSTANCE accepts non-empty strings (an action's log_id).
 */
public final class NonEmptyStringValidator implements ValueValidator {
    public static final NonEmptyStringValidator INSTANCE = new NonEmptyStringValidator();

    @Override
    public boolean isValid(Object value) {
        return ((String) value).length() >= 1;
    }
}
