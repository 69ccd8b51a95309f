/*
 * Forwards invoke to the wrapped EnumChecks, whose kind decides the result.
 */
package unnamed;

/** FROM_STRING: the accessibility mode for its JSON string, or null. */
public final class EnumConverter implements ValueFunction {
    public static final EnumConverter FROM_STRING = new EnumConverter(EnumChecks.MODE_FROM_STRING);

    public final EnumChecks checks;

    public EnumConverter(EnumChecks checks) {
        this.checks = checks;
    }

    @Override
    public Object invoke(Object value) {
        return checks.invoke(value);
    }
}
