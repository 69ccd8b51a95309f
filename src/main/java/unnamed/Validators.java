package unnamed;

/**
 * Field validators with no condition of their own: every value of the right type passes.
 */
public final class Validators implements ValueValidator {
    public static final Validators DEFAULT = new Validators();
    public static final Validators ALWAYS_VALID = DEFAULT;
    public static final Validators ANY_VALUE = DEFAULT;

    @Override
    public boolean isValid(Object value) {
        return true;
    }
}
