package unnamed;

/**
 * String validator: p accepts non-empty strings (an action's log_id).
 */
public final class f2 implements ValueValidator {
    public static final f2 p = new f2();

    @Override
    public boolean isValid(Object value) {
        return ((String) value).length() >= 1;
    }
}
