/*
 * Pairs an enum expression's default constant with a check on candidate values: getValue yields
 * the default and test runs the check.
 */
package unnamed;

/** The type helper of an enum expression: its default constant, and a check that a value is one. */
public final class EnumValueType implements HandlerCallback {
    public final Object defaultValue;
    public final EnumChecks check;

    public EnumValueType(Object defaultValue, EnumChecks check) {
        this.defaultValue = defaultValue;
        this.check = check;
    }

    @Override
    public Object getValue() {
        return defaultValue;
    }

    @Override
    public boolean test(Object value) {
        // The check's result is cast and unboxed, so it must return a Boolean; a null result
        // throws NullPointerException.
        return (Boolean) check.invoke(value);
    }
}
