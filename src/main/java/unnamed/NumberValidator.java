package unnamed;

/**
 * Accepts positive longs only (a numeric font weight, an offset count); a non-Long throws
 * ClassCastException.
 */
public final class NumberValidator implements ValueValidator {
    public final int kind;

    public NumberValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValid(Object value) {
        return (Long) value > 0;
    }
}
