/*
 * Stateless shared validator. Null and every non-AccessibilityType value fail the instanceof test.
 */
package unnamed;

/**
 * Validator of an accessibility type field: only AccessibilityType constants pass.
 */
public final class ValidatorFactory implements ValueValidator {
    public static final ValidatorFactory INSTANCE = new ValidatorFactory();

    @Override
    public boolean isValid(Object value) {
        return value instanceof AccessibilityType;
    }
}
