package unnamed;

/**
 * Two roles by constructor. U(names...) gives the name options a JSON reader selects from (jf2.C
 * returns the index of the matching name). (Object, int, Object) holds a value list, its kind and
 * a check, like TypedHolder's kinds; as a type helper its value is the default and the check
 * tells valid values.
 */
public final class vr1 implements HandlerCallback {
    public final String[] names;
    public final Object first;
    public final int kind;
    public final Object second;

    public vr1(String[] names) {
        this.names = names;
        this.first = null;
        this.kind = 0;
        this.second = null;
    }

    public vr1(Object first, int kind, Object second) {
        this.names = null;
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    /**
     * Options over the given names, in order.
     */
    public static vr1 U(String... names) {
        return new vr1(names.clone());
    }

    @Override
    public Object getValue() {
        return first;
    }

    @Override
    public boolean test(Object value) {
        return (Boolean) ((kotlin.jvm.functions.Function1) second).invoke(value);
    }
}
