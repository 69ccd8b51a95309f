/*
 * Serves one of two roles. With names it lists the candidate keys a JSON reader selects from. With
 * a default value and a check it acts as a type helper, and the fields that role does not use stay
 * null or 0.
 */
package unnamed;

/**
 * Two roles by constructor. of(names...) gives the name options a JSON reader selects from
 * (AnimationJsonReader.selectName returns the index of the matching name). (Object, int, Object)
 * holds a default value, its kind and a check, like TypedHolder's kinds; as a type helper its
 * value is the default and the check tells valid values.
 */
public final class JsonFieldOptions implements HandlerCallback {
    public final String[] names;
    public final Object defaultValue;
    public final int kind;
    public final Object check;

    public JsonFieldOptions(String[] names) {
        this.names = names;
        this.defaultValue = null;
        this.kind = 0;
        this.check = null;
    }

    public JsonFieldOptions(Object defaultValue, int kind, Object check) {
        this.names = null;
        this.defaultValue = defaultValue;
        this.kind = kind;
        this.check = check;
    }

    /**
     * Options over the given names, in order.
     */
    public static JsonFieldOptions of(String... names) {
        // The varargs array is cloned so later writes by the caller never change the options.
        return new JsonFieldOptions(names.clone());
    }

    @Override
    public Object getValue() {
        return defaultValue;
    }

    @Override
    public boolean test(Object value) {
        // check must be a Function1 returning Boolean; only helpers built with the three-argument
        // constructor have one, since the names constructor leaves it null.
        return (Boolean) ((kotlin.jvm.functions.Function1) check).invoke(value);
    }
}
