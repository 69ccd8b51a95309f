package unnamed;

/**
 * Field validators with no condition of their own: every value of the right type passes.
 */
public final class Validators implements ValueValidator {
    public static final Validators DEFAULT = new Validators();

    @Override
    public boolean isValid(Object value) {
        return true;
    }
}
