/*
 * Accept-all validator. DEFAULT, ALWAYS_VALID and ANY_VALUE are one shared instance whose isValid
 * returns true even for null. ANY_STRING is a separate lambda that rejects null and every
 * non-String value.
 */
package unnamed;

/**
 * Field validators with no condition of their own: every value of the right type passes.
 */
public final class Validators implements ValueValidator {
    public static final Validators DEFAULT = new Validators();
    public static final Validators ALWAYS_VALID = DEFAULT;
    public static final Validators ANY_VALUE = DEFAULT;
    /** Accepts strings only. */
    public static final ValueValidator ANY_STRING = value -> value instanceof String;

    @Override
    public boolean isValid(Object value) {
        return true;
    }
}
