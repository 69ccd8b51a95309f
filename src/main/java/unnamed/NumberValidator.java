/*
 * Numeric validator whose kind selects the rule: kind 5 checks a Double in [0, 1], kinds 7 and 9 a
 * Long of zero or more, any other kind a Long above zero.
 */
package unnamed;

/**
 * Accepts positive longs only (a numeric font weight, an offset count); a non-Long throws
 * ClassCastException. Kind 5 (a state div's alpha) accepts doubles from 0 to 1, kinds 7 and 9
 * (its column and row span) longs of 0 and more.
 */
public final class NumberValidator implements ValueValidator {
    public final int kind;

    public NumberValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isValid(Object value) {
        switch (kind) {
            case 5:
                // NaN fails both comparisons, so it is rejected.
                return (Double) value >= 0.0 && (Double) value <= 1.0;
            case 7:
            case 9:
                return (Long) value >= 0;
            default:
                return (Long) value > 0;
        }
    }
}
